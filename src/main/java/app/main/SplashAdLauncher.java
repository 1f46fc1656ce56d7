package app.main;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.AdCallbacks;
import app.ads.AdSdk;

/**
 * Shows a splash ad over the current activity's content (news feed's splash after an item), in a
 * layer of its own that goes when the ad ends (skip, time over, error, timeout).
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
        FrameLayout layer = new FrameLayout(activity);
        root.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdSdk.SplashAds.loadSplash2(activity, splashUnitId, layer, new AdCallbacks.SplashListener() {
            private void close() {
                root.removeView(layer);
            }

            @Override
            public void onSplashAdLoad() {
            }

            @Override
            public void onTimeout() {
                close();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdSkip() {
                close();
            }

            @Override
            public void onAdTimeOver() {
                close();
            }

            @Override
            public void onError(int code, String msg) {
                close();
            }
        });
    }
}
