package app.cleaner.core;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Event tags of the app's screens. Records them in the log; no statistics service is joined.
 */
public final class Analytics {

    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void onTag(Context context, int eventId) {
        onTag(context, eventId, null);
    }

    public static void onTag(Context context, int eventId, Map<String, String> params) {
        Log.d(TAG, eventId + (params == null ? "" : " " + params));
    }
}
