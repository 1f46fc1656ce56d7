package ad.sdk;

import java.util.List;

import feed.FeedAd;

/**
 * Stand-in for the ad platform SDK, which no registry serves: its feed callback.
 */
public class AdListeners {

    public interface FeedLoadListener {
        void onLoaded(List<FeedAd> list);

        void onError(int code, String msg);
    }
}
