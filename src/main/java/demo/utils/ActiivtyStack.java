package demo.utils;

import android.app.Activity;

import java.util.Stack;

/** The one screen manager: a stack of the app's live activities. */
public class ActiivtyStack {
    private static final ActiivtyStack screenManager = new ActiivtyStack();
    private final Stack<Activity> activityStack = new Stack<>();

    public static ActiivtyStack getScreenManager() {
        return screenManager;
    }

    public void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
