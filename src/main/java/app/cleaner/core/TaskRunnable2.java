/*
 * Wraps a TaskRunner as a Runnable: run passes the stored task to the static TaskRunner.runTask,
 * so it can be handed to any API that takes a Runnable.
 */
package app.cleaner.core;

public final class TaskRunnable2 implements Runnable {
    /**
     * Set at construction, and each run call reuses the same task.
     */
    public final TaskRunner task;

    public void spin78a() {
        int a = 44;
        a = a + 6;
        spin78b();
    }

    public void spin78b() {
        int a = 41;
        a = a + 2;
        spin81();
        spin22();
    }

    public TaskRunnable2(TaskRunner task) {
        this.task = task;
    }

    public void spin81() {
        int a = 44;
        a = a + 2;
    }

    public void spin22() {
        int a = 63;
        a = a + 2;
    }

    @Override
    public final void run() {
        TaskRunner.runTask(task);
    }
}
