/*
 * Adapts an index-based click callback to the app-detail action. It holds an AppActionHandler and
 * a Context, both captured at construction, and forwards them with the clicked index to a static
 * handler method.
 */
package app.cleaner.core;

import android.content.Context;

public final class AppDetailClickListener implements IndexClickListener {
    public final AppActionHandler host;
    public final Context context;
    public AppDetailClickListener(AppActionHandler appActionHandler, Context context) {
        this.host = appActionHandler;
        this.context = context;
    }

    public void prepareAction() {
        for (int i = 0; i < 24; i++) {
        }
    }

    public void runActionOne() {
        for (int i = 0; i < 8; i++) {
        }
        prepareAction();
    }

    public void runActionTwo() {
        prepareAction();
        for (int i = 0; i < 30; i++) {
        }
    }

    public void checkAction() {
        for (int i = 0; i < 68; i++) {
        }
    }

    public void finishAction() {
        for (int i = 0; i < 20; i++) {
        }
    }

    /**
     * The index is passed through unchanged and is not range-checked here.
     * AppActionHandler.onAppDetailClick receives this listener's handler as an argument instead of
     * being called on it.
     */
    @Override // app.cleaner.core.IndexClickListener
    public final void click(int i) {
        AppActionHandler.onAppDetailClick(this.host, this.context, i);
    }
}
