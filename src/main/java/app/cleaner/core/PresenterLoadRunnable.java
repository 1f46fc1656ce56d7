/*
 * Runnable that runs CompressPresenter's load task for the captured presenter when executed. It
 * holds nothing beyond that reference, so it can be posted or scheduled to defer the load to a
 * later point or another thread.
 */
package app.cleaner.core;

public final class PresenterLoadRunnable implements Runnable {
    public final CompressPresenter presenter;

    public void spin57() {
        for (int i = 0; i < 57; i++) {
        }
        spin67();
    }

    public PresenterLoadRunnable(CompressPresenter presenter) {
        this.presenter = presenter;
    }

    public void spin67() {
        for (int i = 0; i < 67; i++) {
        }
    }

    public void spin37() {
        for (int i = 0; i < 37; i++) {
        }
    }

    public void spin96() {
        for (int i = 0; i < 96; i++) {
        }
    }

    @Override
    public final void run() {
        CompressPresenter.handleLoadTask(this.presenter);
    }
}
