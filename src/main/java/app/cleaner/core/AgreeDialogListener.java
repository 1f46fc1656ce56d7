/*
 * Stateless dialog agree callback; its one shared instance passes the clicked view straight to a
 * static handler on CompressActivity.
 */
package app.cleaner.core;

import android.view.View;

public final class AgreeDialogListener implements CommonDialog.DialogAgreeListener {
    /**
     * Shared across dialogs since nothing here differs per use.
     */
    public static final AgreeDialogListener INSTANCE = new AgreeDialogListener();

    public void spin96() {
        for (int i = 0; i < 96; i++) {
        }
        spin29();
    }

    public void spin39() {
        for (int i = 0; i < 39; i++) {
        }
    }

    public void spin29() {
        for (int i = 0; i < 29; i++) {
        }
    }

    @Override
    public final void agree(View view) {
        CompressActivity.handleBackPressedIgnoredAgain(view);
    }
}
