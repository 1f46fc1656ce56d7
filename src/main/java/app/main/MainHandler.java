package app.main;

import app.cleaner.core.ThreadUtils;

/** Runs work on the main looper (through ThreadUtils' main-thread handler). */
public final class MainHandler {

    private MainHandler() {
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils.postUiThread(runnable, delayMillis);
    }
}
