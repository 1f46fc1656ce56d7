package app.cleaner.core;

import android.view.View;

/**
 * Dialog cancel listener that forwards its handler and the tapped view to
 * StorageDialogHandler.handleExitHintConfirm.
 */
public final class ConfirmCancelListener implements CommonDialog.DialogCancelListener {
    public final StorageDialogHandler dialogHandler;

    public ConfirmCancelListener(StorageDialogHandler dialogHandler) {
        this.dialogHandler = dialogHandler;
    }

    @Override
    public final void cancel(View view) {
        StorageDialogHandler.handleExitHintConfirm(dialogHandler, view);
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
