/*
 * Dialog cancel callback tied to one CompressActivity. A click on the cancel side passes that
 * activity and the clicked view to CompressActivity.handleSaveHintConfirm, so the dialog's cancel
 * slot drives the save-hint confirm handler. Keep that pairing in mind when rearranging dialog
 * buttons.
 */
package app.cleaner.core;

import android.view.View;

public final class HostCancelListener implements CommonDialog.DialogCancelListener {
    /**
     * Fixed at construction; the dialog keeps this activity reachable for as long as it holds the
     * listener.
     */
    public final CompressActivity host;

    public void spin78() {
        for (int i = 0; i < 78; i++) {
        }
        spin21();
    }

    public void spin66() {
        for (int i = 0; i < 66; i++) {
        }
        spin21();
    }

    public void spin53() {
        for (int i = 0; i < 53; i++) {
        }
        spin26();
        spin66();
    }

    public HostCancelListener(CompressActivity host) {
        this.host = host;
    }

    public void spin26() {
        for (int i = 0; i < 26; i++) {
        }
    }

    public void spin18() {
        for (int i = 0; i < 18; i++) {
        }
    }

    public void spin13() {
        for (int i = 0; i < 13; i++) {
        }
    }

    public void spin21() {
        for (int i = 0; i < 21; i++) {
        }
    }

    public void spin27() {
        for (int i = 0; i < 27; i++) {
        }
    }

    @Override
    public final void cancel(View view) {
        CompressActivity.handleSaveHintConfirm(this.host, view);
    }
}
