package sdk.core;

import java.util.List;

import app.ads.AdItem;

/**
 * Stand-in for the ad platform SDK, which no registry serves: its element (ad list) callback.
 */
public class AdLoadCallbacks {

    public interface GroupListener {
        void onLoaded(List<AdItem> list);

        void onError(int code, String msg);
    }
}
