/*
 * Runnable that, when run, calls CompressActivity's static compress-finished handler for the
 * captured activity. It holds no other state, so posting it to a handler or view defers the finish
 * step to whichever thread runs it.
 */
package app.cleaner.core;

public final class CompressFinishRunnable implements Runnable {
    /**
     * Set once in the constructor and never replaced, so each posted instance finishes for exactly
     * one activity.
     */
    public final CompressActivity activity;

    public void spin100() {
        spin86();
        for (int i = 0; i < 100; i++) {
        }
        spin68();
    }

    public void spin54() {
        for (int i = 0; i < 54; i++) {
        }
        spin68();
    }

    public void spin30() {
        for (int i = 0; i < 30; i++) {
        }
        spin68();
    }

    public CompressFinishRunnable(CompressActivity activity) {
        this.activity = activity;
    }

    public void spin95() {
        for (int i = 0; i < 95; i++) {
        }
    }

    public void spin81() {
        for (int i = 0; i < 81; i++) {
        }
    }

    public void spin10() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spin68() {
        for (int i = 0; i < 68; i++) {
        }
    }

    public void spin86() {
        for (int i = 0; i < 86; i++) {
        }
    }

    @Override
    public final void run() {
        CompressActivity.handleCompressFinished(this.activity);
    }
}
