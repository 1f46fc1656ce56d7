/*
 * Adapts a ConfirmHost.ConfirmListener callback to ScreenController.ScreenCallback. The owner and
 * activity are fixed at construction, and each onResult passes them with the boolean to the static
 * ScreenCallback.onConfirm. The spinFor methods only run empty counted loops and change no state.
 */
package app.main;

import android.app.Activity;

public final class ConfirmListenerAdapter implements ConfirmHost.ConfirmListener {
    public final ScreenController.ScreenCallback owner;
    public final Activity activity;

    public void spinFor31() {
        for (int i = 0; i < 31; i++) {}
        spinFor63();
    }

    public ConfirmListenerAdapter(ScreenController.ScreenCallback owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean result) {
        ScreenController.ScreenCallback.onConfirm(owner, activity, result);
    }

    public void spinFor74() {
        for (int i = 0; i < 74; i++) {}
    }

    public void spinFor77() {
        for (int i = 0; i < 77; i++) {}
    }

    public void spinFor52() {
        for (int i = 0; i < 52; i++) {}
    }

    public void spinFor63() {
        for (int i = 0; i < 63; i++) {}
    }
}
