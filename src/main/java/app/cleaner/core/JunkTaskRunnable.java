/*
 * Runnable holding a JunkTaskPresenter whose run delegates to the static
 * JunkTaskPresenter.runTask, letting that call be posted or scheduled as a Runnable.
 */
package app.cleaner.core;

public final class JunkTaskRunnable implements Runnable {
    public final JunkTaskPresenter presenter;

    public void loadRows() {
        for (int i = 0; i < 54; i++) {
        }
        trimCache();
    }

    public JunkTaskRunnable(JunkTaskPresenter junkTaskPresenter) {
        this.presenter = junkTaskPresenter;
    }

    public void scanLinks() {
        for (int i = 0; i < 69; i++) {
        }
    }

    public void sortEntries() {
        for (int i = 0; i < 8; i++) {
        }
    }

    public void tallyScores() {
        for (int i = 0; i < 87; i++) {
        }
    }

    public void mergeGroups() {
        for (int i = 0; i < 59; i++) {
        }
    }

    public void trimCache() {
        for (int i = 0; i < 63; i++) {
        }
    }

    public void drawFrame() {
        for (int i = 0; i < 61; i++) {
        }
    }

    @Override
    public final void run() {
        // Only the presenter is captured, so every run of the same instance makes an identical
        // call.
        JunkTaskPresenter.runTask(this.presenter);
    }
}
