package app.cleaner.core;

/** Host of {@link AppTaskRunnable}. The code says nothing of what its deferred task does. */
public class AppTaskHandler {

    public static void runDeferred(AppTaskHandler handler) {
    }
}
