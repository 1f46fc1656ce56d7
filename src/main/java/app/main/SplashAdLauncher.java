package app.main;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.ads.AdCallbacks;
import app.ads.AdSdk;

/**
 * Shows a splash ad over the current activity's content (news feed's splash after an item).
 */
public final class SplashAdLauncher {

    private SplashAdLauncher() {
    }

    public static void show(Context context, String splashUnitId) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        ViewGroup root = activity.findViewById(android.R.id.content);
        AdSdk.SplashAds.loadSplash2(activity, splashUnitId, root, new AdCallbacks.SplashListener() {
            @Override
            public void onSplashAdLoad() {
            }

            @Override
            public void onTimeout() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onAdTimeOver() {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}
