/*
 * Sends debug and error lines to logcat under the single tag "Logger".
 */
package app.log;

import android.util.Log;

/**
 * Logcat wrapper.
 */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void debug(String format, Object... args) {
        // The string is formatted even when debug output is not shown.
        Log.d(TAG, String.format(format, args));
    }
}
