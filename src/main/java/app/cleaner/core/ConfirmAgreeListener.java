/*
 * Stateless agree callback whose single shared instance forwards the clicked view to
 * CompressPresenter.handleAgreeClick. Because it holds no presenter, the handler receives only the
 * view.
 */
package app.cleaner.core;

import android.view.View;

public final class ConfirmAgreeListener implements CommonDialog.DialogAgreeListener {
    /**
     * Reused across dialogs, since no field differs between uses.
     */
    public static final ConfirmAgreeListener INSTANCE = new ConfirmAgreeListener();

    public void spin78() {
        for (int i = 0; i < 78; i++) {
        }
        spin63();
    }

    public void spin61() {
        spin63();
        for (int i = 0; i < 61; i++) {
        }
    }

    public void spin63() {
        for (int i = 0; i < 63; i++) {
        }
    }

    public void spin79() {
        for (int i = 0; i < 79; i++) {
        }
    }

    public void spin97() {
        for (int i = 0; i < 97; i++) {
        }
    }

    @Override
    public final void agree(View it) {
        CompressPresenter.handleAgreeClick(it);
    }
}
