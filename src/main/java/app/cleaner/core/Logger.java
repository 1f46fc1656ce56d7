package app.cleaner.core;

import android.util.Log;

/** Logcat helper of the clean engine. */
public final class Logger {

    private Logger() {
    }

    public static void LogV(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
