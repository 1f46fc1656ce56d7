package sdk.core;

import java.util.List;

import app.ads.AdItem;

/**
 * The platform SDK's element (ad list) callback.
 */
public class AdLoadCallbacks {

    public interface GroupListener {
        void onLoaded(List<AdItem> list);

        void onError(int code, String msg);
    }
}
