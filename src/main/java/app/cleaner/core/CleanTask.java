package app.cleaner.core;

/** Host of {@link CleanRunnable}. The code says nothing of what its task does. */
public class CleanTask {

    public static void runTask(CleanTask task) {
    }
}
