package app.cleaner.core;

import android.view.View;

/**
 * Adapts a cancel callback to the dialog's cancel listener. The callback and the tapped view go to
 * CompressActivity.handleStorageDialogCancel.
 */
public final class DialogCancelHandler implements CommonDialog.DialogCancelListener {
    public final CancelDialogHelper.CancleCallBBack callback;

    public DialogCancelHandler(CancelDialogHelper.CancleCallBBack callback) {
        this.callback = callback;
    }

    @Override
    public final void cancel(View view) {
        CompressActivity.handleStorageDialogCancel(callback, view);
    }

    public void runIdleSeventyNineLoop() {
        runIdleTenLoop();
        for (int i = 0; i < 79; ++i) { }
    }

    public void runIdleFiftyFourLoop() {
        for (int i = 0; i < 54; ++i) { }
    }

    public void runIdleTenLoop() {
        for (int i = 0; i < 10; ++i) { }
    }

    public void runIdleFiveBLoop() {
        for (int i = 0; i < 5; ++i) { }
    }
}
