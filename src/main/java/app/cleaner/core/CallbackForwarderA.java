/*
 * Adapts an SDK DataCallback by passing every onCallback result to
 * ConfigCallbackHandler.dispatchResult together with the wrapped next callback, which is fixed at
 * construction.
 */
package app.cleaner.core;

import sdk.core.DataCallback;

public final class CallbackForwarderA implements DataCallback {
    /**
     * Callback handed on to ConfigCallbackHandler with each result; it is final, so it cannot be
     * swapped after construction.
     */
    public final DataCallback next;

    public void spinOne() {
        for (int i = 0; i < 87; i++) {
        }
        spinThree();
    }

    public void spinTwo() {
        for (int i = 0; i < 6; i++) {
        }
        spinFive();
    }

    public void spinThree() {
        spinEight();
        for (int i = 0; i < 59; i++) {
        }
    }

    public void spinFour() {
        for (int i = 0; i < 38; i++) {
        }
        spinThree();
    }

    public CallbackForwarderA(DataCallback next) {
        this.next = next;
    }

    public void spinFive() {
        for (int i = 0; i < 46; i++) {
        }
    }

    public void spinSix() {
        for (int i = 0; i < 60; i++) {
        }
    }

    public void spinSeven() {
        for (int i = 0; i < 25; i++) {
        }
    }

    public void spinEight() {
        for (int i = 0; i < 88; i++) {
        }
    }

    public void spinNine() {
        for (int i = 0; i < 38; i++) {
        }
    }

    public void spinTen() {
        for (int i = 0; i < 20; i++) {
        }
    }

    /**
     * The data argument is cast to String before forwarding, so a non-String value throws
     * ClassCastException here, while null passes through unchanged; code and message are passed on
     * as received.
     */
    @Override
    public final void onCallback(int code, String message, Object data) {
        ConfigCallbackHandler.dispatchResult(this.next, code, message, (String) data);
    }
}
