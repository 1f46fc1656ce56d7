package app.main;

import android.util.Log;

import sdk.core.DataCallback;

/** Passes a callback's result on to the next callback, with or without a log line. */
public final class EventRouter {

    private static final String TAG = "EventRouter";

    private EventRouter() {
    }

    public static void forwardEvent(DataCallback<Object> callback, int code, String name, String message) {
        callback.onCallback(code, name, message);
    }

    public static void logEvent(DataCallback<Object> callback, int code, String name, String message) {
        Log.d(TAG, code + " " + name + " " + message);
        callback.onCallback(code, name, message);
    }
}
