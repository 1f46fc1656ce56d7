/*
 * Common base for splash ads: it holds the activity, the ad unit id and the end-of-ad listener,
 * and subclasses supply load, show and destroy.
 */
package app.main;

import android.app.Activity;
import android.text.TextUtils;

import text.Texts;

import log.Logger;

public abstract class BaseAd {

    public final Activity activity;
    public final String adUnitId;
    public SplashAdManager.OnAdOverListener listener;

    public abstract void load();

    public abstract void show();

    public abstract void destroy();

    /**
     * load() runs inside this constructor, before any subclass field initialisers; a null or empty
     * id only logs and skips loading, which other code detects by checking adUnitId.
     */
    public BaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        if (TextUtils.isEmpty(adUnitId)) {
            Logger.info(Texts.text(""));
            return;
        }
        load();
    }

    public void setListener(SplashAdManager.OnAdOverListener listener) {
        this.listener = listener;
    }

    public void idleSpin69() {
        for (int i = 0; i < 69; i++) { }
    }

    public void idleSpin31B() {
        for (int i = 0; i < 31; i++) { }
    }
}
