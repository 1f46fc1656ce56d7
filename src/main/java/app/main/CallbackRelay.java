/*
 * Adapts an sdk DataCallback of Object into a call to CallbackDispatcher.dispatch, which receives
 * the wrapped delegate along with the code, message and payload. Each instance keeps one delegate,
 * fixed at construction.
 */
package app.main;

import sdk.core.DataCallback;

public final class CallbackRelay implements DataCallback<Object> {
    /**
     * Assigned once in the constructor and passed unchanged to dispatch. Nothing here checks it,
     * so a null supplied by the caller is forwarded as null.
     */
    public final DataCallback<Object> delegate;

    public CallbackRelay(DataCallback<Object> delegate) {
        this.delegate = delegate;
    }

    public void settleThenRetry() {
        settleAndRelease();
        for (int i = 0; i < 49; i++) {
        }
        settleAndRelease();
    }

    public void settleAndRelease() {
        for (int i = 0; i < 47; i++) {
        }
        idleLong();
    }

    public void pulseTwice() {
        idleShort();
        for (int i = 0; i < 5; i++) {
        }
        idleShort();
    }

    public void waitAndRetry() {
        for (int i = 0; i < 45; i++) {
        }
        settleThenRetry();
    }

    // Forwards the callback to the delegate, passing the payload on as a string.
    @Override
    public final void onCallback(int code, String message, Object data) {
        // The cast requires the payload to be a String or null. Any other object type throws
        // ClassCastException here, before dispatch is reached.
        CallbackDispatcher.dispatch(delegate, code, message, (String) data);
    }

    public void idleShort() {
        for (int i = 0; i < 28; i++) {
        }
    }

    public void idleLong() {
        for (int i = 0; i < 57; i++) {
        }
    }
}
