package app.ads;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Records the ad layer's events in the log; no statistics service is joined.
 */
public class AdReporter {

    private static final String TAG = "AdReporter";

    private static final AdReporter INSTANCE = new AdReporter();

    private AdReporter() {
    }

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public void trackEvent(Context context, int eventId, HashMap<String, String> map) {
        Log.d(TAG, "trackEvent " + eventId + (map == null ? "" : " " + map));
    }
}
