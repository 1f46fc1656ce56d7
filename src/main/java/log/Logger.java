/*
 * Writes messages to Logcat under the fixed tag Logger, except in the overloads that take their
 * own tag. The varargs forms join the message and each argument with single spaces. Only error
 * needs the singleton instance; every other public method is static.
 */
package log;

import android.util.Log;

/**
 * Logcat wrapper; the message's arguments are appended to it.
 */
public final class Logger {

    private static final String TAG = "Logger";
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public static void debug(String msg, Object... args) {
        Log.d(TAG, join(msg, args));
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public void error(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * String.valueOf turns a null message into "null". Example: join("size", 3, "ok") gives "size
     * 3 ok", and with no arguments the message comes back unchanged.
     */
    private static String join(String msg, Object... args) {
        StringBuilder builder = new StringBuilder(String.valueOf(msg));
        for (Object arg : args) {
            builder.append(' ').append(arg);
        }
        return builder.toString();
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String msg, Object... args) {
        Log.i(TAG, join(msg, args));
    }

    public static void log(String msg, Object... args) {
        Log.v(TAG, join(msg, args));
    }
}
