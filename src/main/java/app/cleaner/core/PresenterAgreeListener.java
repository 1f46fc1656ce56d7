/*
 * Stateless agree callback. Its one shared instance sends the clicked view to
 * CompressPresenter.handleAgreeDialog and holds no presenter reference, so the handler works only
 * from the view it receives.
 */
package app.cleaner.core;

import android.view.View;

public final class PresenterAgreeListener implements CommonDialog.DialogAgreeListener {
    /**
     * A single instance serves every dialog because nothing here is per-use.
     */
    public static final PresenterAgreeListener INSTANCE = new PresenterAgreeListener();

    public void spin52() {
        for (int i = 0; i < 52; i++) {
        }
        spin32();
    }

    public void spin82() {
        for (int i = 0; i < 82; i++) {
        }
    }

    public void spin32() {
        for (int i = 0; i < 32; i++) {
        }
    }

    public void spin36() {
        for (int i = 0; i < 36; i++) {
        }
    }

    public void spin62() {
        for (int i = 0; i < 62; i++) {
        }
    }

    public void spin68() {
        for (int i = 0; i < 68; i++) {
        }
    }

    @Override
    public final void agree(View view) {
        CompressPresenter.handleAgreeDialog(view);
    }
}
