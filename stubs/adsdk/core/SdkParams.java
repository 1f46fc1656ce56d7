package adsdk.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import ad.sdk.AdModels;

/**
 * Stand-in for the ad platform SDK, which no registry serves: its splash request. Once a loaded
 * splash is given its container, the plain ad (a blank view) is put into it, reports its show and
 * then its time over.
 */
public class SdkParams {

    public static class SplashParams extends AdModels.Ad {

        private String appId;

        private Object options;

        private boolean cache;

        private Float tag;

        private Object loadedAd;

        SdkListeners.SplashListener listener;

        boolean shown;

        public static SplashParams create() {
            return new SplashParams();
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setOptions(Object options) {
            this.options = options;
        }

        public void setCache(boolean cache) {
            this.cache = cache;
        }

        public boolean isCache() {
            return cache;
        }

        public Float getTag() {
            return tag;
        }

        public void setLoadedAd(Object loadedAd) {
            this.loadedAd = loadedAd;
        }

        public void setContainer(ViewGroup container) {
            if (container == null || loadedAd == null) {
                return;
            }
            View view = new View(container.getContext());
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            shown = true;
            final SdkListeners.SplashListener l = listener;
            if (l != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    l.onAdShow();
                    l.onAdTimeOver();
                });
            }
        }
    }
}
