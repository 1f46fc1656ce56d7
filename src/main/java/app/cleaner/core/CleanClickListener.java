/*
 * Click handler for CleanActivity views. It passes every click, together with the clicked view, to
 * CleanActivity.handleViewClick for the host it was built with.
 */
package app.cleaner.core;

import android.view.View;

public final class CleanClickListener implements View.OnClickListener {
    public final CleanActivity host;

    public void idleTap() {
        for (int k = 0; k < 75; k++) {}
        idleHover();
    }

    public CleanClickListener(CleanActivity host) {
        this.host = host;
    }

    public void idleHover() {
        for (int l = 0; l < 90; l++) {}
    }

    public void idleSwipe() {
        for (int n = 0; n < 66; n++) {}
    }

    public void idleRoll() {
        for (int p = 0; p < 30; p++) {}
    }

    public void idlePress() {
        for (int m = 0; m < 69; m++) {}
    }

    public void idleRelease() {
        for (int i = 0; i < 40; i++) {}
    }

    @Override
    public final void onClick(View view) {
        // CleanActivity decides what to do based on the view; this listener holds nothing but the
        // host.
        CleanActivity.handleViewClick(this.host, view);
    }
}
