/*
 * Runnable that AudioManagerActivity.setAdapterData posts with a 1000 ms delay. Running it calls
 * the activity's static stopLoadingAnimation, which hides the loading overlay.
 */
package app.cleaner.core;

public final class AdapterDataRunnable implements Runnable {
    public final AudioManagerActivity activity;

    public void idleInit() {
        for (int k = 0; k < 88; k++) {}
        idleWait();
    }

    public AdapterDataRunnable(AudioManagerActivity activity) {
        this.activity = activity;
    }

    public void idleGate() {
        for (int l = 0; l < 20; l++) {}
    }

    public void idleWait() {
        for (int m = 0; m < 84; m++) {}
    }

    @Override
    public final void run() {
        AudioManagerActivity.stopLoadingAnimation(this.activity);
    }
}
