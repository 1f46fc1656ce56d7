package app.cleaner.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import app.ads.AdCallbacks;
import app.ads.AdSdk;

/**
 * Native ad into a page's ad frame over {@link AdSdk.NativeAds}; tells the page whether an ad came.
 */
public class AdLoader {
    private static final String APP_MANAGE_NATIVE_ID = AppCipher.decrypt("");
    private static final String AUTO_CLEAN_NATIVE_ID = AppCipher.decrypt("");

    /** What the page hears: an ad or none, the ad closed, the ad clicked. */
    public interface HasAdListener {
        void onResult(boolean hasAd);

        void onClose();

        void onClick();
    }

    public void loadAppManageNative(Activity activity, final ViewGroup container, final HasAdListener listener) {
        loadNative(activity, APP_MANAGE_NATIVE_ID, container, 0, listener);
    }

    /** The auto-clean dialog's native ad, {@code widthDp} wide. */
    public void loadAutoCleanNative(Activity activity, final ViewGroup container, int widthDp, final HasAdListener listener) {
        loadNative(activity, AUTO_CLEAN_NATIVE_ID, container, widthDp, listener);
    }

    private void loadNative(Activity activity, String id, final ViewGroup container, int widthDp, final HasAdListener listener) {
        AdSdk.NativeAds.loadNative2(activity, id, widthDp, 0, new AdCallbacks.AdListener() {
            @Override
            public void onLoaded(View view) {
                container.removeAllViews();
                container.addView(view);
                listener.onResult(true);
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onClick() {
                listener.onClick();
            }

            @Override
            public void onClosed() {
                listener.onClose();
            }

            @Override
            public void onError(int code, String msg) {
                listener.onResult(false);
            }
        });
    }
}
