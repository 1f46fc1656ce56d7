package app.main;

import androidx.activity.ComponentActivity;

import app.ads.AdCallbacks;
import app.ads.AdSdk;

/** Pop ad of mode two on leaving the main page: a full-screen video of the app.ads layer; closing it ends the pop. */
public class TypeTwoAd extends BaseAd {

    /** The placement of this pop ad. */
    public static final String PLACEMENT = "pop_full_screen_video";

    public TypeTwoAd(ComponentActivity activity) {
        this(activity, PLACEMENT);
    }

    protected TypeTwoAd(ComponentActivity activity, String placement) {
        super(activity, placement);
    }

    @Override
    public void load() {
        AdSdk.FullScreenVideoAds.loadFullScreenVideo2(activity, adUnitId, new AdCallbacks.FullScreenListener() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onReady() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismiss() {
                over();
            }

            @Override
            public void onAdSkip() {
                over();
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /** Shows the video when it is in; without one the pop is over at once. */
    @Override
    public void show() {
        if (!AdSdk.FullScreenVideoAds.isFullScreenVideoLoaded2(activity, adUnitId)
                || !AdSdk.FullScreenVideoAds.showFullScreenVideo2(activity, adUnitId)) {
            over();
        }
    }

    @Override
    public void destroy() {
        AdSdk.FullScreenVideoAds.destroy(activity, adUnitId);
    }

    private void over() {
        if (listener != null) {
            listener.onAdOver();
        }
    }
}
