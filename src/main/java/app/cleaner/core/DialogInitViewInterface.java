/*
 * Supplies a CommonDialog.OtherInitViewInterface whose initView hands the dialog, the stored
 * DialogManager and the stored close listener to DialogManager.bindExitCleanListener. The
 * pauseDialog methods are independent empty loops.
 */
package app.cleaner.core;

public final class DialogInitViewInterface implements CommonDialog.OtherInitViewInterface {
    public final DialogManager viewModel;
    public final CommonDialog.DialogCloseListener listener;

    public DialogInitViewInterface(DialogManager viewModel, CommonDialog.DialogCloseListener listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    /**
     * Receives the dialog being set up, and reuses the same two captured values for every dialog
     * passed in.
     */
    @Override
    public final void initView(CommonDialog commonDialog) {
        DialogManager.bindExitCleanListener(viewModel, listener, commonDialog);
    }

    public void pauseDialogA() {
        for (int i = 0; i < 52; i++) {
        }
    }

    public void pauseDialogB() {
        for (int i = 0; i < 82; i++) {
        }
    }

    public void pauseDialogC() {
        for (int i = 0; i < 68; i++) {
        }
    }
}
