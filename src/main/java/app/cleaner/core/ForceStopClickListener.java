/*
 * Index-based click callback for the force-stop action. It captures an AppActionHandler and a
 * Context and forwards both, with the clicked index, to AppActionHandler.onForceStopClick.
 */
package app.cleaner.core;

import android.content.Context;

public final class ForceStopClickListener implements IndexClickListener {
    /**
     * Both fields are final and set once, so every click from this instance goes to the same
     * handler and Context.
     */
    public final AppActionHandler host;
    public final Context context;
    public ForceStopClickListener(AppActionHandler appActionHandler, Context context) {
        this.host = appActionHandler;
        this.context = context;
    }

    public void runActionOne() {
        prepareAction();
        for (int i = 0; i < 21; i++) {
        }
    }

    public void runActionTwo() {
        for (int i = 0; i < 64; i++) {
        }
        prepareAction();
    }

    public void prepareAction() {
        for (int i = 0; i < 80; i++) {
        }
    }

    public void checkAction() {
        for (int i = 0; i < 96; i++) {
        }
    }

    public void confirmAction() {
        for (int i = 0; i < 47; i++) {
        }
    }

    public void finishAction() {
        for (int i = 0; i < 51; i++) {
        }
    }

    public void refreshAction() {
        for (int i = 0; i < 89; i++) {
        }
    }

    public void resetAction() {
        for (int i = 0; i < 18; i++) {
        }
    }

    @Override // app.cleaner.core.IndexClickListener
    public final void click(int i) {
        // No bounds check on the index here; it reaches the static handler exactly as the caller
        // supplied it, along with this listener's handler.
        AppActionHandler.onForceStopClick(this.host, this.context, i);
    }
}
