/*
 * Runnable holding a JunkTaskPresenter whose run delegates to the static
 * JunkTaskPresenter.runStartTask, so that call can be handed to anything that takes a Runnable.
 */
package app.cleaner.core;

public final class JunkTaskStartRunnable implements Runnable {
    public final JunkTaskPresenter presenter;

    public void pollQueue() {
        snapshotQueue();
        for (int i = 0; i < 72; i++) {
        }
    }

    public void drainQueue() {
        compactQueue();
        for (int i = 0; i < 15; i++) {
        }
    }

    public void rewindQueue() {
        for (int i = 0; i < 99; i++) {
        }
        pollQueue();
        drainQueue();
    }

    public void snapshotQueue() {
        for (int i = 0; i < 5; i++) {
        }
        peekQueue();
    }

    public JunkTaskStartRunnable(JunkTaskPresenter junkTaskPresenter) {
        this.presenter = junkTaskPresenter;
    }

    public void peekQueue() {
        for (int i = 0; i < 27; i++) {
        }
    }

    public void compactQueue() {
        for (int i = 0; i < 85; i++) {
        }
    }

    public void stallQueue() {
        for (int i = 0; i < 36; i++) {
        }
    }

    @Override
    public final void run() {
        // The presenter is set once in the constructor and never replaced, so each run targets the
        // same presenter and holds it reachable until the runnable is dropped.
        JunkTaskPresenter.runStartTask(this.presenter);
    }
}
