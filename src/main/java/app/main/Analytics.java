package app.main;

import android.content.Context;
import android.util.Log;

/**
 * Event sink of the page chain and the consent store. Records the events in the log; no
 * statistics service is joined.
 */
public final class Analytics {

    private static final String TAG = "Analytics";
    private static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void track(String event) {
        log("track", event);
    }

    public void onPageCreate(String parentTag, String tag, String title) {
        log("pageCreate", parentTag, tag, title);
    }

    public void onPageSwitch(String tag, String parentTag, String nextTag, String title, String nextTitle) {
        log("pageSwitch", tag, parentTag, nextTag, title, nextTitle);
    }

    public void onPageShow(String parentTag, String tag, String title) {
        log("pageShow", parentTag, tag, title);
    }

    public void onCcpaOptOutChanged(Context context, int old, boolean value) {
        log("ccpaOptOut", old, value);
    }

    public void onGdprConsentChanged(Context context, int old, boolean value) {
        log("gdprConsent", old, value);
    }

    public void onTcfConsentChanged(Context context, int old, boolean value, String vendors) {
        log("tcfConsent", old, value, vendors);
    }

    public void onLatConsentChanged(Context context, int old, boolean value) {
        log("latConsent", old, value);
    }

    public void onDoNotSellChanged(Context context, int old, boolean value) {
        log("doNotSell", old, value);
    }

    public void onAdPersonalizationChanged(Context context, int old, boolean value) {
        log("adPersonalization", old, value);
    }

    public void onCookieConsentChanged(Context context, int old, boolean value) {
        log("cookieConsent", old, value);
    }

    public void onTrackingConsentChanged(Context context, int old, boolean value) {
        log("trackingConsent", old, value);
    }

    private static void log(String event, Object... values) {
        StringBuilder builder = new StringBuilder(event);
        for (Object value : values) {
            builder.append(' ').append(value);
        }
        Log.d(TAG, builder.toString());
    }

    /** A splash ad has loaded for the splash key, into the given view. */
    public void trackSplashLoad(String splashKey, android.view.View splashView) {
        log("trackSplashLoad", splashKey);
    }

    /** A page's ad has loaded; alive tells whether the page's activity was still there. */
    public void reportEvent(String tag, String parentTag, String title, boolean alive) {
        log("reportEvent", tag, parentTag, title, alive);
    }

    /** Same as getInstance(), under the name the pop ads use. */
    public static Analytics instance() {
        return INSTANCE;
    }

    /** The pop-ad modes of the config for leaving the main page and for returning. */
    public void reportPopLists(java.util.List<Integer> exitHomeList, java.util.List<Integer> exitReturnList) {
        log("popLists", exitHomeList, exitReturnList);
    }

    public void reportEvent(String event) {
        log("reportEvent", event);
    }

    /** The pop ad shows on the return to the app. */
    public void reportShow() {
        log("popShow");
    }

    /** The second pop ad shows in place of the first. */
    public void reportFallback() {
        log("popFallback");
    }

    public void trackClose(String closeType, String reason) {
        log("close", closeType, reason);
    }
}
