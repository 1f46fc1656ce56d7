package app.cleaner.core;

/** Runs a task on a worker thread (TaskRunnable2). */
public class TaskRunner {
    private final Runnable mTask;

    public TaskRunner(Runnable task) {
        mTask = task;
    }

    public void start() {
        new Thread(new TaskRunnable2(this)).start();
    }

    public static void runTask(TaskRunner runner) {
        runner.mTask.run();
    }
}
