package app.main;

import androidx.activity.ComponentActivity;

import app.ads.AdCallbacks;
import app.ads.AdSdk;

/** Pop ad of mode one: an interstitial of the app.ads layer; closing it ends the pop. */
public class TypeOneAd extends BaseAd {

    /** The placement of the interstitial pop ad. */
    public static final String PLACEMENT = "pop_interstitial";

    public TypeOneAd(ComponentActivity activity) {
        super(activity, PLACEMENT);
    }

    @Override
    public void load() {
        AdSdk.InterstitialAds.loadInterstitial2(activity, adUnitId, new AdCallbacks.InterstitialListener() {
            @Override
            public void onInteractionLoad() {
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

    /** Shows the interstitial when it is in; without one the pop is over at once. */
    @Override
    public void show() {
        if (!AdSdk.InterstitialAds.isInterstitialLoaded2(activity, adUnitId)
                || !AdSdk.InterstitialAds.showInterstitial2(activity, adUnitId)) {
            over();
        }
    }

    @Override
    public void destroy() {
        AdSdk.InterstitialAds.destroy(activity, adUnitId);
    }

    private void over() {
        if (listener != null) {
            listener.onAdOver();
        }
    }
}
