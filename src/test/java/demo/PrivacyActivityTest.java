/*
 * Robolectric tests of the privacy consent shown at launch. Each test starts the app through its
 * launcher intent, taps agree or refuse, then checks the stored flag and which activity the app
 * started. The helpers find the launcher activity from the manifest, open the same preferences
 * file SPUtils uses, and check the policy screen's text and buttons. The last two tests launch
 * twice in one test, so the flag stored by the first launch governs the second.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.igame.mfsflymn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app from the manifest's launcher entry, as the launcher does. */
    private Activity launch() throws ClassNotFoundException {
        // Uses the manifest's launcher entry rather than naming PrivacyActivity, so the first test
        // catches a changed entry point.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, resume and visible, so the layout and any start-up decision
        // in onCreate are done before returning.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private SharedPreferences preferences() {
        // Must match the file name and mode in SPUtils.preferences, or the flag checks would read
        // a different store.
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    private void assertPolicyShown(Activity activity) {
        TextView privacy = activity.findViewById(R.id.privacy);
        String text = privacy.getText().toString();
        // Only the title line and the closing update notice are checked, so the policy body can
        // change freely.
        assertTrue(text.startsWith("用户隐私政策\n"));
        assertTrue(text.endsWith("更新日期：2021年10月1日"));
        // The text must sit directly inside a ScrollView so a long policy can scroll.
        assertTrue(privacy.getParent() instanceof ScrollView);
        Button agree = activity.findViewById(R.id.agree);
        Button refuse = activity.findViewById(R.id.refuse);
        assertEquals("同意", agree.getText().toString());
        assertEquals("拒绝", refuse.getText().toString());
        // Without listeners, the performClick calls in the other tests would do nothing.
        assertTrue(agree.hasOnClickListeners() && refuse.hasOnClickListeners());
    }

    @Test
    public void firstLaunchShowsThePolicyAndStartsNothing() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof PrivacyActivity);
        assertPolicyShown(activity);
        // Nothing may start before the user answers.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void agreeStoresTheFlagAndOpensMainActivity() throws Exception {
        launch().findViewById(R.id.agree).performClick();
        assertTrue(preferences().getBoolean("subway_agree", false));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // A non-null result shows MainActivity is declared in the manifest; building it next
        // proves it can be created from that intent.
        assertNotNull(app.getPackageManager().resolveActivity(started, 0));
        Robolectric.buildActivity(MainActivity.class, started).setup();
    }

    @Test
    public void refuseFinishesStoresNothingAndTheNextLaunchAsksAgain() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.refuse).performClick();
        assertTrue(activity.isFinishing());
        // contains is used, not getBoolean, so even a stored false fails the test.
        assertFalse(preferences().contains("subway_agree"));
        assertPolicyShown(launch());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void launchAfterAgreeingOpensMainActivityAtOnce() throws Exception {
        launch().findViewById(R.id.agree).performClick();
        // Drops the intent from the first agree, so the check below sees only what the second
        // launch started.
        shadowOf(app).clearNextStartedActivities();
        Activity activity = launch();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The launched screen still lays out the policy before forwarding, so it must pass the
        // same checks.
        assertPolicyShown(activity);
    }
}
