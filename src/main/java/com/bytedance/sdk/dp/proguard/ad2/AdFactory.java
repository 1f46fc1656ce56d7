/*
 * Builds the controller for a requested ad kind. The non-feed path maps type codes 1 to 5 to their
 * own controllers, and the feed path maps only codes 1 and 4. Any other code returns null, so
 * callers must check the result before use.
 */
package com.bytedance.sdk.dp.proguard.ad2;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.proguard.ad.AdController;
import com.bytedance.sdk.dp.proguard.ad.AdRequest;

public class AdFactory implements com.bytedance.sdk.dp.proguard.ad.AdFactory {

    @Override
    public AdController create(boolean isFeedAd, int type, AdRequest callback, IDPAdListener adListener) {
        if (!isFeedAd) {
            switch (type) {
                case 1:
                    return new AdType1Controller(callback);
                case 2:
                    return new AdType2Controller(callback);
                case 3:
                    return new AdType3Controller(callback);
                case 4:
                    return new AdType4Controller(callback);
                case 5:
                    return new AdType5Controller(callback);
                default:
                    return null;
            }
        }

        // Reached only when isFeedAd is true; for example, isFeedAd true with type 2 returns null,
        // though the non-feed branch would build a controller for 2.
        switch (type) {
            case 1:
                return new FeedAdType1Controller(callback);
            case 4:
                return new FeedAdType4Controller(callback);
            default:
                return null;
        }
    }
}
