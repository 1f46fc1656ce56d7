/*
 * Runs the ads of a clean dialog: a native ad placed in the view's ad layout, and a full-screen
 * video that is preloaded and played when the dialog is about to close. initData must run before
 * initAd, because initAd uses the AdLoader that initData creates. The listener registered by
 * preLoad is the only code that sets mIsLoaded and mShowVideoAd. show and showFullVideoAd play the
 * video only when that flag and the SDK's loaded check agree. The dialog closes through the view
 * on pause when no video is showing, after the video is dismissed, or when show finds nothing to
 * play.
 */
package app.cleaner.core;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.ads.AdCallbacks;
import app.ads.AdSdk;

import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.LifecycleProvider;

public class CleanDialogAdPresenter extends BasePresenter2<CleanDialogView> {
    /**
     * Set only in initData with a view attached, so initAd throws NullPointerException if it is
     * called first.
     */
    private AdLoader mAdNativeHelper;
    private boolean mClicked;
    /**
     * True from the video's onAdShow until its onAdDismiss, which keeps onPause from closing the
     * dialog during playback.
     */
    private boolean mShowVideoAd = false;
    private boolean mShowNativeAd = false;

    /**
     * Set by onReady and cleared on dismiss, so after one dismissal the video won't play again
     * until onReady fires again.
     */
    private boolean mIsLoaded = false;

    public CleanDialogAdPresenter(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    /**
     * Sends the analytics tag for each show call, before the check for a playable video.
     */
    private void onTag() {
        Analytics.onTag(viewModel.getActivity(), 309117);
    }

    public void destroy() {
        AdSdk.FullScreenVideoAds.destroy5(viewModel.getActivity(), AppCipher.decrypt(""));
    }

    public int getRandom() {
        return RandomUtils.getRandom(60, 80);
    }

    /**
     * The native ad width is the screen width converted by DensityUtils.px2dip, minus 96. For
     * example, a converted width of 360 gives an ad width of 264.
     */
    public void initAd(Context context) {
        int screenWidth = DensityUtils.px2dip(context, ScreenUtil.getScreenWidth(viewModel.getActivity()));
        int adWidth = screenWidth - 96;

        mAdNativeHelper.loadAutoCleanNative(viewModel.getActivity(), viewModel.getAdLayout(), adWidth,
                new AdLoader.HasAdListener() {

                    @Override
                    public void onResult(boolean isHasAd) {
                        // The callback can arrive after the view is gone, so each access to the
                        // view is guarded by a null check.
                        if (viewModel != null) {
                            if (isHasAd) {
                                mShowNativeAd = true;
                            }
                            // Shows or hides the ad area according to whether an ad arrived.
                            viewModel.setAdVisibility(isHasAd);
                        }
                    }

                    @Override
                    public void onClick() {
                        mClicked = true;
                    }

                    @Override
                    public void onClose() {
                        if (viewModel != null) {
                            viewModel.getAdLayout().setVisibility(View.GONE);
                            viewModel.getAdContentLayout().setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void initData() {
        if (viewModel != null) {
            mAdNativeHelper = new AdLoader();
        }
    }

    public boolean isShowVideoAd() {
        return mShowVideoAd;
    }

    /**
     * While the video is showing, the dialog is left open, and the dismiss callback closes it
     * later.
     */
    public void onPause() {
        if (!mShowVideoAd) {
            viewModel.closeDialog();
        }
    }

    /**
     * Starts loading the video. Its callbacks run later and decide whether show can play anything.
     */
    public void preLoad() {

        AdSdk.FullScreenVideoAds.loadFullScreenVideo2(viewModel.getActivity(), AppCipher.decrypt(""), new AdCallbacks.FullScreenListener() {
            @Override
            public void onAdDismiss() {
                Log.i(AppCipher.decrypt(""), AppCipher.decrypt(""));
                // Clearing both flags means a later show call closes the dialog instead of playing
                // again, and onPause goes back to closing the dialog.
                mIsLoaded = false;
                mShowVideoAd = false;
                if (viewModel != null) {
                    viewModel.closeDialog();
                }
            }

            @Override
            public void onAdClicked() {
                Log.i(AppCipher.decrypt(""), AppCipher.decrypt(""));
            }

            @Override
            public void onAdShow() {
                Log.i(AppCipher.decrypt(""), AppCipher.decrypt(""));
                mShowVideoAd = true;
            }

            @Override
            public void onError(int code, String message) {
                // Errors are only logged, and mIsLoaded is left as it was.
                Log.i(AppCipher.decrypt(""), AppCipher.decrypt("") + message);
            }

            @Override
            public void onLoaded() {
                Log.i(AppCipher.decrypt(""), AppCipher.decrypt(""));
            }

            @Override
            public void onReady() {
                Log.i(AppCipher.decrypt(""), AppCipher.decrypt(""));
                mIsLoaded = true;
            }

            @Override
            public void onAdSkip() {
                Log.i(AppCipher.decrypt(""), AppCipher.decrypt(""));
            }
        });
    }

    /**
     * Plays the video only when the listener reported it ready and the SDK still reports it
     * loaded; otherwise it closes the dialog at once.
     */
    public void show() {
        onTag();
        if (mIsLoaded && AdSdk.FullScreenVideoAds.isFullScreenVideoLoaded2(viewModel.getActivity(), AppCipher.decrypt(""))) {
            AdSdk.FullScreenVideoAds.showFullScreenVideo2(viewModel.getActivity(), AppCipher.decrypt(""));
        } else {
            viewModel.closeDialog();
        }
    }

    /**
     * Makes the same check as show, but returns whether the video was shown and never closes the
     * dialog, leaving that to the caller.
     */
    public boolean showFullVideoAd() {
        if (mIsLoaded && AdSdk.FullScreenVideoAds.isFullScreenVideoLoaded2(viewModel.getActivity(), AppCipher.decrypt(""))) {
            return AdSdk.FullScreenVideoAds.showFullScreenVideo2(viewModel.getActivity(), AppCipher.decrypt(""));
        } else {
            return false;
        }
    }

    public void spin61a() {
        int a = 48;
        a = a + 5;
    }

    public void spin61b() {
        int a = 48;
        a = a + 5;
    }
}
