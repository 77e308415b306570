/*
 * Keeps boolean flags in the app's private SharedPreferences file, named after its package, so put
 * and contains always read the same store.
 */
package demo.common;

import android.content.Context;
import android.content.SharedPreferences;

/** Reads and writes the app's SharedPreferences. */
public class SPUtils {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, boolean value) {
        // apply saves in the background, but contains sees the new value at once.
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean contains(Context context, String key) {
        return preferences(context).contains(key);
    }
}
