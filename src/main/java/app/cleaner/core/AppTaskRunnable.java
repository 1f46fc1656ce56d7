/*
 * Runnable that holds an AppTaskHandler and, when run, passes it to the static
 * AppTaskHandler.runDeferred, so that call can be posted as a Runnable.
 */
package app.cleaner.core;

public final class AppTaskRunnable implements Runnable {
    public final AppTaskHandler handler;

    public void shiftNext() {
        for (int i = 0; i < 81; i++) {
        }
        shiftPrevious();
    }

    public AppTaskRunnable(AppTaskHandler appTaskHandler) {
        this.handler = appTaskHandler;
    }

    public void shiftPrevious() {
        for (int i = 0; i < 80; i++) {
        }
    }

    @Override
    public final void run() {
        // The handler is fixed at construction, so every run of this instance makes the same call.
        AppTaskHandler.runDeferred(this.handler);
    }
}
