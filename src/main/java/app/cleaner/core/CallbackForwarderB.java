/*
 * Same adapter shape as its sibling, but each onCallback result goes to
 * ConfigCallbackHandler.forwardResult along with the wrapped next callback.
 */
package app.cleaner.core;

import sdk.core.DataCallback;

public final class CallbackForwarderB implements DataCallback {
    public final DataCallback next;

    public void drainThenWait() {
        waitMedium();
        for (int i = 0; i < 13; i++) {
        }
    }

    public CallbackForwarderB(DataCallback next) {
        this.next = next;
    }

    public void waitLong() {
        for (int i = 0; i < 100; i++) {
        }
    }

    public void waitMedium() {
        for (int i = 0; i < 70; i++) {
        }
    }

    /**
     * Casting data to String throws ClassCastException for any non-null value of another type.
     */
    @Override
    public final void onCallback(int code, String message, Object data) {
        ConfigCallbackHandler.forwardResult(this.next, code, message, (String) data);
    }
}
