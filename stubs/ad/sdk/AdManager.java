package ad.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import feed.FeedAd;

/**
 * Stand-in for the ad platform SDK, which no registry serves: its feed call. No ad network is
 * reached: a load answers on the main looper with as many plain feed ads as were asked for (at
 * least one).
 */
public class AdManager {

    public static void loadFeedAd(Activity activity, final AdModels.Request request,
                                  final AdListeners.FeedLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<FeedAd> list = new ArrayList<>();
            int count = Math.max(1, request.getAdCount());
            for (int i = 0; i < count; i++) {
                list.add(new FeedAd());
            }
            listener.onLoaded(list);
        });
    }
}
