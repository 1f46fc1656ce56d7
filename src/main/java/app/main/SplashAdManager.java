/*
 * Decides, once per activity, which splash ads to create from the pop config, and shows them. The
 * constructor stops with no ads when no config is present or hasPermission returns true; otherwise
 * it picks a primary ad from the exit-home list and a secondary ad from the exit-return list. It
 * then registers a foreground callback that shows the primary and an AdLifecycleObserver that
 * destroys both ads on ON_DESTROY. showFallbackAd shows the secondary ad, or ends at once through
 * the listener.
 */
package app.main;

import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import text.Texts;

import app.popconfig.PopConfig;

import app.facade.AdsFacade;

import rx.Maybe;

import log.Logger;

public class SplashAdManager {

    /**
     * Mode values read from settings; any other value, MODE_NONE included, creates no ad for that
     * slot.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    /**
     * Null when the constructor returned early or the mode selected nothing; every use in this
     * class checks for null first.
     */
    @Nullable
    private BaseAd primaryAd;
    @Nullable
    private BaseAd secondaryAd;

    public interface OnAdOverListener {
        void onAdOver();
    }

    public SplashAdManager(ComponentActivity activity) {
        AppSettings settings = AppInstance.getInstance().settings();
        Maybe<PopConfig> popConfig = settings.popConfig();
        if (!popConfig.isPresent()) {
            Logger.debug(Texts.text(""));
            return;
        }
        if (AdsFacade.Permission.hasPermission()) {
            Logger.debug(Texts.text(""));
            return;
        }
        PopConfig PopConfig = popConfig.get();
        Analytics.instance().reportPopLists(
                PopConfig.getExitHomeList(),
                PopConfig.getExitReturnList()
        );

        int exitReturn, exitHome;
        // When checkAndRequest returns true, the home slot is forced to MODE_NONE without reading
        // settings.
        if (!AdsFacade.Permission.checkAndRequest()) {
            exitHome = settings.readMode(Texts.text(""),
                    PopConfig.getExitHomeList(), 0);
        } else {
            exitHome = MODE_NONE;
            Logger.debug(Texts.text(""));
        }
        switch (exitHome) {
            case MODE_ONE:
                Logger.info(Texts.text(""));
                primaryAd = new TypeOneAd(activity);
                break;
            case MODE_TWO:
                Logger.info(Texts.text(""));
                primaryAd = new TypeTwoAd(activity);
                break;
            default:
                Logger.debug(Texts.text(""));
                break;
        }

        exitReturn = settings.readMode(Texts.text(""),
                PopConfig.getExitReturnList(), 0);
        switch (exitReturn) {
            case MODE_ONE:
                if (!AdsFacade.Permission.checkAndRequest()) {
                    Logger.info(Texts.text(""));
                    // When both slots are MODE_ONE, one instance serves both, so only one
                    // TypeOneAd is constructed and loaded.
                    if (exitHome == MODE_ONE) {
                        secondaryAd = primaryAd;
                    } else {
                        secondaryAd = new TypeOneAd(activity);
                    }
                } else {
                    Logger.debug(Texts.text(""));
                }
                break;
            // Unlike MODE_ONE, this branch does not consult checkAndRequest.
            case MODE_TWO:
                Logger.info(Texts.text(""));
                secondaryAd = new SecondaryTypeAd(activity);
                break;
            default:
                Logger.info(Texts.text(""));
                break;
        }

        // The callback returns early when there is no primary ad or its unit id is empty, which
        // means its load was skipped.
        LifecycleHelper.observeForeground(activity, new LifecycleHelper.ForegroundListener() {
            @Override
            public void onForeground() {
                BaseSdkApplication.getInstance().checkAuditMode();

                if (primaryAd == null || TextUtils.isEmpty(primaryAd.adUnitId)){
                    return;
                }

                // If checkAndRequest now returns true, the primary ad is destroyed instead of
                // shown, and the event is reported.
                if (AdsFacade.Permission.checkAndRequest()) {
                    Logger.debug(Texts.text(""));
                    Analytics.instance().reportEvent(Texts.text(""));
                    primaryAd.destroy();
                    return;
                }

                // Only a SecondaryTypeAd is destroyed here; a TypeOneAd secondary is kept, since
                // it may be the same object as primaryAd.
                if (secondaryAd != null && (secondaryAd instanceof SecondaryTypeAd))
                    secondaryAd.destroy();

                Analytics.instance().reportShow();
                primaryAd.show();
            }
        });

        // The observer reaches handleLifecycle through dispatchLifecycle.
        activity.getLifecycle().addObserver(new AdLifecycleObserver(this));
    }

    private void handleLifecycle(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Ads whose unit id is empty never ran load, so they are not destroyed.
            if (secondaryAd != null && !TextUtils.isEmpty(secondaryAd.adUnitId)) {
                secondaryAd.destroy();
            }
            if (primaryAd != null && !TextUtils.isEmpty(primaryAd.adUnitId)) {
                primaryAd.destroy();
            }
        }
    }

    /**
     * Only the primary ad receives this listener; with no primary, the call does nothing.
     */
    public void setOnAdOverListener(OnAdOverListener listener) {
        if (primaryAd != null)
            primaryAd.setListener(listener);
    }

    /**
     * Shows the secondary ad with the listener when it exists and has a unit id; otherwise
     * onAdOver is called immediately, so the caller can continue without an ad.
     */
    public void showFallbackAd(OnAdOverListener listener) {
        BaseSdkApplication.getInstance().checkAuditMode();

        if (secondaryAd != null && !TextUtils.isEmpty(secondaryAd.adUnitId)) {
            Analytics.instance().reportFallback();
            secondaryAd.setListener(listener);
            secondaryAd.show();
            return;
        }
        listener.onAdOver();
    }

    /**
     * Static accessors let same-package code read the private slots; either result may be null.
     */
    public static BaseAd getPrimaryAd(SplashAdManager manager) {
        return manager.primaryAd;
    }

    public static BaseAd getSecondaryAd(SplashAdManager manager) {
        return manager.secondaryAd;
    }

    /**
     * Entry point used by AdLifecycleObserver to reach the private handler.
     */
    public static void dispatchLifecycle(SplashAdManager manager, LifecycleOwner owner, Lifecycle.Event event) {
        manager.handleLifecycle(owner, event);
    }

    /**
     * The idleSpin methods below run empty loops and touch neither ad field.
     */
    public void idleSpin31() {
        for (int i = 0; i < 31; i++) { }
    }

    public void idleSpin95() {
        for (int i = 0; i < 95; i++) { }
    }

    public void idleSpin59() {
        for (int i = 0; i < 59; i++) { }
    }

    public void idleSpin47() {
        for (int i = 0; i < 47; i++) { }
    }

    public void idleSpin36() {
        for (int i = 0; i < 36; i++) { }
    }

    public void idleSpin9() {
        for (int i = 0; i < 9; i++) { }
    }

    public void idleSpin78() {
        for (int i = 0; i < 78; i++) { }
    }

    public void idleSpin34() {
        for (int i = 0; i < 34; i++) { }
    }

    public void idleSpin68() {
        for (int i = 0; i < 68; i++) { }
    }
}
