package app.main;

import sdk.core.DataCallback;

/** Passes a callback's result on to its delegate. */
public final class CallbackDispatcher {

    private CallbackDispatcher() {
    }

    public static void dispatch(DataCallback<Object> delegate, int code, String message, String data) {
        delegate.onCallback(code, message, data);
    }
}
