package ad.sdk;

import java.util.List;

import feed.FeedAd;

/**
 * The platform SDK's feed callback.
 */
public class AdListeners {

    public interface FeedLoadListener {
        void onLoaded(List<FeedAd> list);

        void onError(int code, String msg);
    }
}
