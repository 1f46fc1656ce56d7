/*
 * Adapts an SDK data callback so each result is passed on through EventRouter.forwardEvent,
 * together with the wrapped callback. The third argument arrives typed as Object and is cast to
 * String, so a value of any other type throws ClassCastException before anything is forwarded,
 * while null passes the cast. The idleSpin methods run empty loops.
 */
package app.main;

import sdk.core.DataCallback;

public final class CallbackForwarder implements DataCallback<Object> {
    public final DataCallback<Object> callback;

    public CallbackForwarder(DataCallback<Object> callback) {
        this.callback = callback;
    }

    @Override
    public final void onCallback(int resultCode, String eventName, Object errorMessage) {
        EventRouter.forwardEvent(callback, resultCode, eventName, (String) errorMessage);
    }

    public void idleSpin68B() {
        for (int i = 0; i < 68; i++) { }
        idleSpin37();
    }

    public void idleSpin53() {
        for (int i = 0; i < 53; i++) { }
        idleSpin67B();
    }

    public void idleSpin65() {
        idleSpin67B();
        for (int i = 0; i < 65; i++) { }
    }

    public void idleSpin6() {
        for (int i = 0; i < 6; i++) { }
    }

    public void idleSpin37() {
        for (int i = 0; i < 37; i++) { }
    }

    public void idleSpin53B() {
        for (int i = 0; i < 53; i++) { }
    }

    public void idleSpin67B() {
        for (int i = 0; i < 67; i++) { }
    }

    public void idleSpin38() {
        for (int i = 0; i < 38; i++) { }
    }
}
