/*
 * Lets a CompressActivity get dialog cancel taps without implementing the listener itself. The
 * activity is captured at construction and handed, together with the tapped view, to a static
 * handler on every cancel.
 */
package app.cleaner.core;

import android.view.View;

/**
 * Dialog cancel listener that forwards its handler and the tapped view to
 * CompressActivity.handleExitHintConfirm.
 */
public final class ConfirmCancelListener implements CommonDialog.DialogCancelListener {
    public final CompressActivity dialogHandler;

    public ConfirmCancelListener(CompressActivity dialogHandler) {
        this.dialogHandler = dialogHandler;
    }

    @Override
    public final void cancel(View view) {
        // The static call receives the stored activity explicitly, so a null activity passed to
        // the constructor reaches the handler unchanged.
        CompressActivity.handleExitHintConfirm(dialogHandler, view);
    }

    public void runIdleThirtyFourLoop() {
        runIdleFiftyOneLoop();
        for (int i = 0; i < 34; ++i) { }
        runIdleFiftyOneLoop();
    }

    public void runIdleFiftyOneLoop() {
        for (int i = 0; i < 51; ++i) { }
    }
}
