/*
 * View click listener for one ActionDialog. It hands each click, with its view, to
 * DialogClickDispatcher.dispatchClick together with that dialog.
 */
package app.cleaner.core;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final ActionDialog dialog;

    public DialogClickListener(ActionDialog dialog) {
        this.dialog = dialog;
    }

    public void idleGust() {
        for (int n = 0; n < 19; n++) {}
    }

    public void idleMist() {
        for (int i = 0; i < 98; i++) {}
    }

    public void idleRust() {
        for (int j = 0; j < 61; j++) {}
    }

    public void idleSand() {
        for (int o = 0; o < 60; o++) {}
    }

    public void idleSpan() {
        for (int p = 0; p < 21; p++) {}
    }

    @Override
    public final void onClick(View view) {
        // Telling the clicked views apart is left to the dispatcher.
        DialogClickDispatcher.dispatchClick(this.dialog, view);
    }
}
