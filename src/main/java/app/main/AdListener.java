/*
 * Receives splash-ad events for a BaseSplashActivity. A successful load is tracked and leads to a
 * readiness check that hides the splash view. The activity is finished on timeout, error, skip or
 * time-over.
 */
package app.main;

import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import app.ads.AdCallbacks;

import text.Texts;

import logging.Logger;

class AdListener implements AdCallbacks.SplashListener {
    private final BaseSplashActivity activity;

    public AdListener(BaseSplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the splash view only when the activity reports it can proceed, so an early call has no
     * effect.
     */
    private void proceedIfReady() {
        if (activity.canProceed()) {
            SplashHelper.setVisible(activity, false);
        }
    }

    @Override
    public void onSplashAdLoad() {
        Logger.log(Texts.text(""));
        Analytics.getInstance().trackSplashLoad(BaseSplashActivity.getSplashKey(activity), activity.getSplashView());
        // Posting to the main looper runs the check on the UI thread. When this is called on that
        // thread, the check runs after the loaded flag below is set.
        new Handler(Looper.getMainLooper()).post(() -> proceedIfReady());
        activity.loaded = true;
    }

    @Override
    public void onTimeout() {
        Logger.log(Texts.text(""));
        activity.finish();
    }

    @Override
    public void onError(int i, String s) {
        Logger.log(Texts.text("") + i + Texts.text("") + s);
        activity.finish();
    }

    @Override
    public void onAdClicked() {
        Logger.log(Texts.text(""));
    }

    @Override
    public void onAdShow() {
        Logger.log(Texts.text(""));
        // Removes the not-touchable window flag once the ad is visible, so the screen accepts
        // touches again.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onAdSkip() {
        Logger.log(Texts.text(""));
        activity.finish();
    }

    @Override
    public void onAdTimeOver() {
        Logger.log(Texts.text(""));
        activity.finish();
    }

    /**
     * Static entry point that lets SplashLoadRunner trigger the readiness check from outside.
     */
    public static void proceed(AdListener listener) {
        listener.proceedIfReady();
    }
}
