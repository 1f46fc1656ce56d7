package app.main;

/** Shows the countdown's remaining count (on the UI thread). */
final class UiShowCountTask implements Runnable {

    private final CountdownTask task;

    UiShowCountTask(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        CountdownTask.showCountNumberStatic(task);
    }
}
