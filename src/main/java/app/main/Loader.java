/*
 * Wraps a task so it can be posted to the main looper after a delay through MainHandler; load runs
 * the task directly.
 */
package app.main;

/** Runs a load after a delay. */
public class Loader {

    private final Runnable task;

    public Loader(Runnable task) {
        this.task = task;
    }

    public void loadAfter(long delayMillis) {
        MainHandler.postDelayed(new DelayedActionRunner(this), delayMillis);
    }

    public static void load(Loader loader) {
        loader.task.run();
    }
}
