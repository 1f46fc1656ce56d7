/*
 * Checkbox listener that forwards each checked-state change, with the button and its new state, to
 * a static select-all handler on CompressActivity for the activity given at construction.
 */
package app.cleaner.core;

import android.widget.CompoundButton;

public final class CompressCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CompressActivity activity;

    public void spin52() {
        for (int i = 0; i < 52; i++) {
        }
        spin63();
    }

    public void spin57() {
        spin52();
        for (int i = 0; i < 57; i++) {
        }
    }

    public CompressCheckedListener(CompressActivity activity) {
        this.activity = activity;
    }

    public void spin83() {
        for (int i = 0; i < 83; i++) {
        }
    }

    public void spin63() {
        for (int i = 0; i < 63; i++) {
        }
    }

    public void spin36() {
        for (int i = 0; i < 36; i++) {
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CompressActivity.handleSelectAllChanged(this.activity, buttonView, isChecked);
    }
}
