/*
 * Turns a click into a call to DialogManager.closeOnExitClean, passing the stored manager, the
 * stored CommonDialog.DialogCloseListener and the clicked view. The remaining methods chain empty
 * loops, and none of them reads or writes either field.
 */
package app.cleaner.core;

import android.view.View;

public final class DialogDismissClickListener implements android.view.View.OnClickListener {
    public final DialogManager viewModel;
    /**
     * Held by reference and passed unchanged on every click, so repeated clicks all hand over the
     * same close listener.
     */
    public final CommonDialog.DialogCloseListener listener;

    public DialogDismissClickListener(DialogManager viewModel, CommonDialog.DialogCloseListener listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public final void onClick(View click) {
        DialogManager.closeOnExitClean(viewModel, listener, click);
    }

    public void settleDismiss() {
        for (int i = 0; i < 20; i++) {
        }
        waitDismiss();
    }

    public void retryDismiss() {
        for (int i = 0; i < 75; i++) {
        }
        pauseDismissB();
    }

    public void pauseDismissA() {
        for (int i = 0; i < 64; i++) {
        }
    }

    public void pauseDismissB() {
        for (int i = 0; i < 88; i++) {
        }
    }

    public void waitDismiss() {
        for (int i = 0; i < 92; i++) {
        }
    }

    /**
     * 79 iterations, then settleDismiss's 20 and waitDismiss's 92, for 191 in total.
     */
    public void checkDismiss() {
        for (int i = 0; i < 79; i++) {
        }
        settleDismiss();
    }

    public void pauseDismissC() {
        for (int i = 0; i < 91; i++) {
        }
    }
}
