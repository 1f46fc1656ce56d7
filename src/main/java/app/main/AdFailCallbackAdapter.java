/*
 * Turns an AdManager close event into a failure result: onClose hands the wrapped confirm listener
 * to ConfirmActions.failure, the counterpart of AdCallbackAdapter, which reports success instead.
 * The idleSpin methods run empty loops.
 */
package app.main;

import app.facade.Callbacks;

public final class AdFailCallbackAdapter implements AdManager.CloseListener {
    public final Callbacks.ConfirmListener callback;

    public AdFailCallbackAdapter(Callbacks.ConfirmListener confirmListener) {
        this.callback = confirmListener;
    }

    @Override
    public final void onClose() {
        ConfirmActions.failure(this.callback);
    }

    public void idleSpin98C() {
        for (int i = 0; i < 98; i++) { }
        idleSpin90B();
    }

    public void idleSpin90B() {
        for (int i = 0; i < 90; i++) { }
    }
}
