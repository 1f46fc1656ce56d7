/*
 * First delayed step after the clean animation ends. CleanAnimatorListener posts it 1000 ms after
 * onAnimationEnd, and running it shows the result layout and schedules CloseImageRunnable another
 * 1000 ms later.
 */
package app.cleaner.core;

public final class ResultLayoutRunnable implements Runnable {
    public final CleanAnimatorListener animListener;

    public void idleAhead() {
        for (int k = 0; k < 56; k++) {}
        idleFinish();
    }

    public void idleLinger() {
        idleWarm();
        for (int l = 0; l < 75; l++) {}
    }

    public ResultLayoutRunnable(CleanAnimatorListener animListener) {
        this.animListener = animListener;
    }

    public void idleFinish() {
        for (int n = 0; n < 45; n++) {}
    }

    public void idleNap() {
        for (int p = 0; p < 94; p++) {}
    }

    public void idleWarm() {
        for (int m = 0; m < 55; m++) {}
    }

    @Override
    public final void run() {
        CleanAnimatorListener.showResultAfterDelay(this.animListener);
    }
}
