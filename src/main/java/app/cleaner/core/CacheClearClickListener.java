/*
 * Index-based click callback for the cache-clear action. It keeps an AppActionHandler and a
 * Context from construction and forwards both, with the clicked index, to
 * AppActionHandler.onCacheClearClick.
 */
package app.cleaner.core;

import android.content.Context;

public final class CacheClearClickListener implements IndexClickListener {
    public final AppActionHandler host;
    public final Context context;
    public CacheClearClickListener(AppActionHandler appActionHandler, Context context) {
        this.host = appActionHandler;
        this.context = context;
    }

    public void runActionOne() {
        for (int i = 0; i < 84; i++) {
        }
    }

    public void runActionTwo() {
        for (int i = 0; i < 54; i++) {
        }
    }

    public void runActionThree() {
        for (int i = 0; i < 29; i++) {
        }
    }

    public void checkAction() {
        for (int i = 0; i < 95; i++) {
        }
    }

    public void confirmAction() {
        for (int i = 0; i < 76; i++) {
        }
    }

    public void finishAction() {
        for (int i = 0; i < 58; i++) {
        }
    }

    public void refreshAction() {
        for (int i = 0; i < 70; i++) {
        }
    }

    /**
     * The index is passed through as received, with no range check here, so bounds are left to the
     * static handler, which gets this listener's handler as an argument.
     */
    @Override // app.cleaner.core.IndexClickListener
    public final void click(int i) {
        AppActionHandler.onCacheClearClick(this.host, this.context, i);
    }
}
