/*
 * Typed get and put calls over one private SharedPreferences file, opened through the application
 * context on each call. Writes use apply, so they return before reaching disk while later reads
 * see them at once. Reads fall back to their default instead of throwing when the key holds a
 * value of another type.
 */
package app.cleaner.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in one SharedPreferences file.
 */
public final class PreferenceHelper {

    private static final String NAME = "app_prefs";

    private PreferenceHelper() {
    }

    /**
     * Using the application context makes every caller share the same file, whatever Context it
     * passes.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        try {
            return prefs(context).getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putInteger(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInteger(Context context, String key, int defValue) {
        try {
            return prefs(context).getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        try {
            return prefs(context).getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * A missing key or a value that is not a string gives null.
     */
    public static String getString(Context context, String key) {
        try {
            return prefs(context).getString(key, null);
        } catch (ClassCastException e) {
            return null;
        }
    }

    private static final String KEY_OTH_ENABLE = "oth_enable";

    /** Whether the other (pop-up) pages are turned on; off unless set. */
    public static boolean isOthEnable() {
        // Reads through the application instance, so the caller needs no Context.
        return getBoolean(app.main.BaseSdkApplication.getInstance(), KEY_OTH_ENABLE, false);
    }

    /** Keeps a weather answer (JSON) for its page time, under the key CleanActionReceiver reads (a hidden prefix and the time). */
    public static void putWeatherData(Context context, long time, String json) {
        // The key is the prefix followed by the time in decimal, so each time keeps its own entry
        // and a second put for the same time overwrites it.
        putString(context, AppCipher.decrypt("") + time, json);
    }
}
