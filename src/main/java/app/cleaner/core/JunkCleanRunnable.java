/*
 * Runnable that stores a JunkCleanActivity and forwards run to the static
 * JunkCleanActivity.runDeferred with it, so that step can be posted as a Runnable.
 */
package app.cleaner.core;

public final class JunkCleanRunnable implements Runnable {
    public final JunkCleanActivity activity;

    public void finishTick() {
        startTick();
        for (int i = 0; i < 18; i++) {
        }
    }

    public JunkCleanRunnable(JunkCleanActivity junkCleanActivity) {
        this.activity = junkCleanActivity;
    }

    public void startTick() {
        for (int i = 0; i < 79; i++) {
        }
    }

    public void stopTick() {
        for (int i = 0; i < 96; i++) {
        }
    }

    public void resetTick() {
        for (int i = 0; i < 67; i++) {
        }
    }

    @Override
    public final void run() {
        // The activity reference is held for as long as this runnable is, so a pending post keeps
        // the activity reachable until it runs or is removed.
        JunkCleanActivity.runDeferred(this.activity);
    }
}
