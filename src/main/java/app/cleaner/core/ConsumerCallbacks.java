package app.cleaner.core;

import android.util.Log;

/** Report and track events handed on as strings (ReportConsumer, TrackConsumer). Records them in the log; no backend is joined. */
public final class ConsumerCallbacks {
    private static final String TAG = "ConsumerCallbacks";

    private ConsumerCallbacks() {
    }

    public static void onReport(String event) {
        Log.d(TAG, "report " + event);
    }

    public static void onTrack(String event) {
        Log.d(TAG, "track " + event);
    }
}
