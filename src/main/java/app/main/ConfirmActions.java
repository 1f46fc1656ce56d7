package app.main;

import app.facade.Callbacks;

/** Tells a confirm listener how an ad dialog was left. */
public final class ConfirmActions {

    private ConfirmActions() {
    }

    public static void success(Callbacks.ConfirmListener listener) {
        listener.onSuccess();
    }

    public static void failure(Callbacks.ConfirmListener listener) {
        listener.onFailure();
    }
}
