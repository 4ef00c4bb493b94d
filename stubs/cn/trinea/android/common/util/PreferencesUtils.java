// Stand-in for cn.trinea.android.common.util.PreferencesUtils (Trinea Android common library), written from the app's calls.
package cn.trinea.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single values in one private SharedPreferences file.
 */
public class PreferencesUtils {

    /** Name of the SharedPreferences file. */
    public static String PREFERENCE_NAME = "common_preferences";

    private PreferencesUtils() {
        throw new AssertionError();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        return prefs(context).edit().putString(key, value).commit();
    }

    /**
     * The stored text, or "" when there is none: the app calls isEmpty() on the result directly
     * (for example on "classIds" before any class list was saved).
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return prefs(context).edit().putBoolean(key, value).commit();
    }

    /** The stored flag, or false when there is none. */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }
}
