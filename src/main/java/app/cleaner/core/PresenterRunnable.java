/*
 * Runnable wrapping CompressPresenter.handleRunTask for one presenter, so that task can be posted
 * to a handler, a view or an executor and run later on that thread. The presenter is fixed at
 * construction and stays reachable until the runnable is discarded, including while a delayed post
 * is pending after the screen closes.
 */
package app.cleaner.core;

public final class PresenterRunnable implements Runnable {
    /**
     * Strong reference; a queued instance keeps this presenter alive until it runs or is removed.
     */
    public final CompressPresenter presenter;

    public void spin42() {
        for (int i = 0; i < 42; i++) {
        }
        spin40();
    }

    public void spin55() {
        for (int i = 0; i < 55; i++) {
        }
        spin45();
    }

    public void spin45() {
        spin12();
        for (int i = 0; i < 45; i++) {
        }
    }

    public PresenterRunnable(CompressPresenter presenter) {
        this.presenter = presenter;
    }

    public void spin5() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void spin97() {
        for (int i = 0; i < 97; i++) {
        }
    }

    public void spin22() {
        for (int i = 0; i < 22; i++) {
        }
    }

    public void spin12() {
        for (int i = 0; i < 12; i++) {
        }
    }

    public void spin40() {
        for (int i = 0; i < 40; i++) {
        }
    }

    public void spin26() {
        for (int i = 0; i < 26; i++) {
        }
    }

    public void spin38() {
        for (int i = 0; i < 38; i++) {
        }
    }

    @Override
    public final void run() {
        CompressPresenter.handleRunTask(this.presenter);
    }
}
