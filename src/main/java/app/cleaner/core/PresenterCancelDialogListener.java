/*
 * Dialog cancel callback bound to one CompressPresenter; a cancel click passes the presenter and
 * the clicked view to CompressPresenter.handleCancelClick. Unlike the stateless agree listeners,
 * each instance carries its presenter, so one is built per presenter.
 */
package app.cleaner.core;

import android.view.View;

public final class PresenterCancelDialogListener implements CommonDialog.DialogCancelListener {
    /**
     * Set once at construction and held as long as the dialog keeps this listener.
     */
    public final CompressPresenter presenter;

    public void spin9() {
        for (int i = 0; i < 9; i++) {
        }
        spin6();
    }

    public void spin72() {
        spin6();
        for (int i = 0; i < 72; i++) {
        }
    }

    public PresenterCancelDialogListener(CompressPresenter presenter) {
        this.presenter = presenter;
    }

    public void spin6() {
        for (int i = 0; i < 6; i++) {
        }
    }

    public void spin8() {
        for (int i = 0; i < 8; i++) {
        }
    }

    public void spin31() {
        for (int i = 0; i < 31; i++) {
        }
    }

    public void spin84() {
        for (int i = 0; i < 84; i++) {
        }
    }

    public void spin19() {
        for (int i = 0; i < 19; i++) {
        }
    }

    @Override
    public final void cancel(View view) {
        CompressPresenter.handleCancelClick(this.presenter, view);
    }
}
