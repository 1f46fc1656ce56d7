/*
 * Cancel callback that sends the click, together with the presenter fixed at construction, to
 * CompressPresenter.handleCancelDialog. It differs from PresenterCancelDialogListener only in
 * which static handler it calls.
 */
package app.cleaner.core;

import android.view.View;

public final class PresenterCancelListener implements CommonDialog.DialogCancelListener {
    public final CompressPresenter presenter;

    public void spin43() {
        spin7();
        for (int i = 0; i < 43; i++) {
        }
    }

    public void spin7() {
        for (int i = 0; i < 7; i++) {
        }
        spin10();
    }

    public PresenterCancelListener(CompressPresenter presenter) {
        this.presenter = presenter;
    }

    public void spin10() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spin41() {
        for (int i = 0; i < 41; i++) {
        }
    }

    @Override
    public final void cancel(View view) {
        CompressPresenter.handleCancelDialog(this.presenter, view);
    }
}
