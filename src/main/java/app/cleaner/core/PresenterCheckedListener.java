/*
 * Checked-change listener that hands the captured CompressPresenter, the button and its new state
 * to CompressPresenter.handleCheckedChanged.
 */
package app.cleaner.core;

import android.widget.CompoundButton;

public final class PresenterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CompressPresenter presenter;

    public PresenterCheckedListener(CompressPresenter presenter) {
        this.presenter = presenter;
    }

    public void spin87() {
        for (int i = 0; i < 87; i++) {
        }
    }

    public void spin74() {
        for (int i = 0; i < 74; i++) {
        }
    }

    public void spin64() {
        for (int i = 0; i < 64; i++) {
        }
    }

    public void spin42() {
        for (int i = 0; i < 42; i++) {
        }
    }

    public void spin45() {
        for (int i = 0; i < 45; i++) {
        }
    }

    public void spin98() {
        for (int i = 0; i < 98; i++) {
        }
    }

    public void spin89() {
        for (int i = 0; i < 89; i++) {
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CompressPresenter.handleCheckedChanged(this.presenter, buttonView, isChecked);
    }
}
