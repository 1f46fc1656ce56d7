/*
 * Writes one Logger line per feed event of a unit under the tag ContentTracker, through a single
 * eagerly built instance. Every method ignores its Context and formats only the unit id and
 * platform number, plus the position for page changes.
 */
package ad.content;

import android.content.Context;

import logging.Logger;

/**
 * Records the feed events (request, load, show, refresh, page change) of a unit in the log.
 */
public class ContentTracker {

    private static final String TAG = "ContentTracker";
    private static final ContentTracker INSTANCE = new ContentTracker();

    public static ContentTracker getInstance() {
        return INSTANCE;
    }

    public void trackRequest(Context context, String unitId, int platform) {
        Logger.log(TAG, "request unit=" + unitId + " platform=" + platform);
    }

    public void trackLoad(Context context, String unitId, int platform) {
        Logger.log(TAG, "load unit=" + unitId + " platform=" + platform);
    }

    public void trackShow(Context context, String unitId, int platform) {
        Logger.log(TAG, "show unit=" + unitId + " platform=" + platform);
    }

    public void trackRefresh(Context context, String unitId, int platform) {
        Logger.log(TAG, "refresh unit=" + unitId + " platform=" + platform);
    }

    /**
     * For unit "u1", platform 2 and position 3 this logs "page unit=u1 platform=2 position=3".
     */
    public void trackPageChange(Context context, String unitId, int platform, int position) {
        Logger.log(TAG, "page unit=" + unitId + " platform=" + platform + " position=" + position);
    }
}
