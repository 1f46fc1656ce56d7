package app.main;

/** Hides the countdown and shows the close button (on the UI thread). */
final class UiHideCountTask implements Runnable {

    private final CountdownTask task;

    UiHideCountTask(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        CountdownTask.showCountTextStatic(task);
    }
}
