/*
 * Runnable that fixes a presenter and an int index when created and calls
 * JunkTaskPresenter.runIndexTask with them when run, so each queued task works on the index it was
 * built with.
 */
package app.cleaner.core;

public final class JunkTaskIndexRunnable implements Runnable {
    public final JunkTaskPresenter presenter;
    public final int index;

    public JunkTaskIndexRunnable(JunkTaskPresenter junkTaskPresenter, int index) {
        this.presenter = junkTaskPresenter;
        this.index = index;
    }

    public void waitForSlot() {
        for (int i = 0; i < 58; i++) {
        }
    }

    public void releaseSlot() {
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public final void run() {
        JunkTaskPresenter.runIndexTask(this.presenter, this.index);
    }
}
