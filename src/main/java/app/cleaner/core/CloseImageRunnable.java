/*
 * Second delayed step of the clean sequence. CleanAnimatorListener posts it 1000 ms after the
 * result layout appears, and running it reveals CleanActivity's close image unless the activity is
 * finishing.
 */
package app.cleaner.core;

public final class CloseImageRunnable implements Runnable {
    /**
     * The listener's private revealCloseImage is reached through the static showCloseImage bridge.
     */
    public final CleanAnimatorListener animListener;

    public void idleStart() {
        for (int k = 0; k < 63; k++) {}
        idleHalt();
    }

    public void idleCarry() {
        for (int l = 0; l < 92; l++) {}
        idleHalt();
    }

    public CloseImageRunnable(CleanAnimatorListener animListener) {
        this.animListener = animListener;
    }

    public void idleMark() {
        for (int m = 0; m < 45; m++) {}
    }

    public void idleSettleLong() {
        for (int r = 0; r < 80; r++) {}
    }

    public void idleDim() {
        for (int n = 0; n < 69; n++) {}
    }

    public void idleSleep() {
        for (int p = 0; p < 97; p++) {}
    }

    public void idleHalt() {
        for (int q = 0; q < 61; q++) {}
    }

    @Override
    public final void run() {
        CleanAnimatorListener.showCloseImage(this.animListener);
    }
}
