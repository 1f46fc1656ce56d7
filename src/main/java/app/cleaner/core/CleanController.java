package app.cleaner.core;

/** Host of {@link DelayedCleanTask}. The code says nothing of what its delayed step does. */
public class CleanController {

    public static void runDelayed(CleanController controller) {
    }
}
