/*
 * Drives the app by hand: start launches it, then clicks each named view on the current screen.
 * open and report call each other, so every activity the app starts is opened, printed and
 * reported in turn until none remain. The field screen holds the most recently opened activity,
 * and each tap is looked up on it.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app under Robolectric as the launcher does, prints its screen, then carries out the
 * taps named in -Dtaps (view ids, or "launch" to start the app again). No test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced on each open, so after a click starts an activity, the next tap applies to that
     * newest screen.
     */
    private ActivityController<? extends Activity> screen;

    @Test
    public void start() throws Exception {
        launch();
        // With taps unset, split gives one empty entry, which is skipped. For example,
        // -Dtaps=agree,launch clicks agree, then starts the app again.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            System.out.println("> " + tap);
            if (tap.equals("launch")) {
                launch();
                continue;
            }
            // Names are resolved at run time, so any id in the app can be tapped; a name that
            // matches no view is reported below and not clicked.
            int id = app.getResources().getIdentifier(tap, "id", app.getPackageName());
            View view = screen.get().findViewById(id);
            if (view == null) {
                System.out.println("no view '" + tap + "' on " + screen.get().getClass().getName());
                continue;
            }
            view.performClick();
            // Shows what the click started or finished.
            report();
        }
    }

    private void launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launch: " + intent.getComponent().getClassName());
        open(intent);
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screen = Robolectric.buildActivity(type, intent).setup();
        System.out.println("opened " + type.getName());
        print(screen.get().getWindow().getDecorView());
        report();
    }

    /** Prints the activities that the app started, opening each, and whether the screen finished. */
    private void report() throws Exception {
        Activity current = screen.get();
        // A finishing screen is taken through pause, stop and destroy so its lifecycle ends;
        // screen keeps pointing at it unless an activity is started.
        if (current.isFinishing()) {
            System.out.println("finished " + current.getClass().getName());
            screen.pause().stop().destroy();
        }
        Intent started;
        // Each open runs its own report, so nested starts are drained before this loop continues.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("started " + started.getComponent().getClassName());
            open(started);
        }
    }

    private void print(View view) {
        // Only text views with ids are printed, labelled by their entry name, which is the same
        // name -Dtaps accepts.
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            System.out.println("[" + app.getResources().getResourceEntryName(view.getId()) + "] "
                    + ((TextView) view).getText());
        }
        // Walks the tree depth-first, so the output follows layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
