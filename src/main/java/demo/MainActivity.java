package demo;

import android.app.Activity;

/** The app's main screen, opened by PrivacyActivity once the policy is agreed to. */
public class MainActivity extends Activity {
}
