/*
 * Writes debug-level Logcat lines, under the fixed tag Logger unless a tag is passed.
 */
package logging;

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

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * A call with exactly two strings resolves to log(tag, msg) rather than this varargs form, so
     * the second string becomes the message and is never a format argument.
     */
    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void logValue(String msg, String value) {
        Log.d(TAG, msg + value);
    }
}
