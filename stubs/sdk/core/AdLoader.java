package sdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdItem;

/**
 * Stand-in for the ad platform SDK, which no registry serves: its element (ad list) calls. No ad
 * network is reached: a load answers on the main looper with as many plain items as were asked
 * for.
 */
public class AdLoader {

    public static void load(Activity activity, final AdGroupRequest.Params params,
                            final AdLoadCallbacks.GroupListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<AdItem> list = new ArrayList<>();
            for (int i = 0; i < params.getCount(); i++) {
                AdItem item = new AdItem();
                item.setPlatform(params.getPlatform());
                item.setAdId(params.getAdId());
                list.add(item);
            }
            params.loadedCount = list.size();
            listener.onLoaded(list);
        });
    }

    public static void recycle(Context context, int platform, String adId) {
        // A plain item holds nothing to release.
    }
}
