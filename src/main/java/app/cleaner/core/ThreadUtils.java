/*
 * Posts runnables, at once or after a delay, to one Handler bound to the main looper.
 */
package app.cleaner.core;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class ThreadUtils {
    /**
     * Created when the class loads. Looper.getMainLooper works from any thread, so the first use
     * may come from a worker.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void postUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postUiThread(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
