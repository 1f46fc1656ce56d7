/*
 * Turns an AdManager close event into a success result: onClose passes the wrapped confirm
 * listener to ConfirmActions.success. The idleSpin methods run empty loops.
 */
package app.main;

import app.facade.Callbacks;

public final class AdCallbackAdapter implements AdManager.CloseListener {
    public final Callbacks.ConfirmListener callback;

    public AdCallbackAdapter(Callbacks.ConfirmListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onClose() {
        ConfirmActions.success(callback);
    }

    public void idleSpin34B() {
        for (int i = 0; i < 34; i++) { }
        idleSpin54B();
    }

    public void idleSpin54B() {
        for (int i = 0; i < 54; i++) { }
    }
}
