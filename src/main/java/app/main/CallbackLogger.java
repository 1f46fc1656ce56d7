/*
 * Like CallbackForwarder, but sends each SDK callback result to EventRouter.logEvent with the
 * wrapped callback. The Object payload is cast to String first, so any other type throws
 * ClassCastException; null is allowed. The idleSpin methods run empty loops.
 */
package app.main;

import sdk.core.DataCallback;

public final class CallbackLogger implements DataCallback<Object> {
    public final DataCallback<Object> callback;

    public CallbackLogger(DataCallback<Object> callback) {
        this.callback = callback;
    }

    @Override
    public final void onCallback(int resultCode, String eventName, Object errorMessage) {
        EventRouter.logEvent(callback, resultCode, eventName, (String) errorMessage);
    }

    public void idleSpin66B() {
        for (int i = 0; i < 66; i++) { }
        idleSpin34C();
    }

    public void idleSpin67C() {
        for (int i = 0; i < 67; i++) { }
        idleSpin34C();
    }

    public void idleSpin34C() {
        for (int i = 0; i < 34; i++) { }
    }

    public void idleSpin21() {
        for (int i = 0; i < 21; i++) { }
    }

    public void idleSpin10B() {
        for (int i = 0; i < 10; i++) { }
    }
}
