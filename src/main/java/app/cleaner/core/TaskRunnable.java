/*
 * Wraps a ScanTaskExecutor as a Runnable. Each run() passes the stored executor to the static
 * ScanTaskExecutor.runTask, so the thread it runs on is set by whoever posts or executes this
 * object.
 */
package app.cleaner.core;

public final class TaskRunnable implements Runnable {
    public final ScanTaskExecutor taskHandler;

    public TaskRunnable(ScanTaskExecutor taskHandler) {
        this.taskHandler = taskHandler;
    }

    @Override
    public final void run() {
        ScanTaskExecutor.runTask(taskHandler);
    }

    public void runIdleEightySixLoop() {
        for (int i = 0; i < 86; ++i) { }
        runIdleThirtyEightLoop();
    }

    public void runIdleSixtyLoop() {
        for (int i = 0; i < 60; ++i) { }
    }

    public void runIdleEightyFourLoop() {
        for (int i = 0; i < 84; ++i) { }
    }

    public void runIdleEightyNineLoop() {
        for (int i = 0; i < 89; ++i) { }
    }

    public void runIdleThirtyEightLoop() {
        for (int i = 0; i < 38; ++i) { }
    }

    public void runIdleTwentySevenLoop() {
        for (int i = 0; i < 27; ++i) { }
    }
}
