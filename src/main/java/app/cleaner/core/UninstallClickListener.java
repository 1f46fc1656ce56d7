/*
 * Index-based click callback for the uninstall action. It captures an AppActionHandler and a
 * Context and forwards both, with the clicked index, to AppActionHandler.onUninstallClick.
 */
package app.cleaner.core;

import android.content.Context;

public final class UninstallClickListener implements IndexClickListener {
    /**
     * Final and set once in the constructor, so every click from this instance targets the same
     * handler.
     */
    public final AppActionHandler host;
    public final Context context;
    public UninstallClickListener(AppActionHandler appActionHandler, Context context) {
        this.host = appActionHandler;
        this.context = context;
    }

    public void runActionOne() {
        for (int i = 0; i < 61; i++) {
        }
        prepareAction();
        refreshAction();
    }

    public void runActionTwo() {
        refreshAction();
        for (int i = 0; i < 10; i++) {
        }
        runActionOne();
    }

    public void prepareAction() {
        for (int i = 0; i < 28; i++) {
        }
    }

    public void checkAction() {
        for (int i = 0; i < 85; i++) {
        }
    }

    public void confirmAction() {
        for (int i = 0; i < 64; i++) {
        }
    }

    public void finishAction() {
        for (int i = 0; i < 71; i++) {
        }
    }

    public void refreshAction() {
        for (int i = 0; i < 15; i++) {
        }
    }

    @Override // app.cleaner.core.IndexClickListener
    public final void click(int i) {
        // No bounds check on the index here; it reaches the static handler exactly as received,
        // with this listener's handler and Context.
        AppActionHandler.onUninstallClick(this.host, this.context, i);
    }
}
