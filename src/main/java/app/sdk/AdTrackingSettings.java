package app.sdk;

import android.content.Context;

import app.cleaner.core.PreferenceHelper;

/**
 * The limit-ad-tracking flag the ad SDKs read, kept in the app's settings.
 */
public final class AdTrackingSettings {

    private static final String KEY = "limit_ad_tracking";
    private static final AdTrackingSettings INSTANCE = new AdTrackingSettings();

    private AdTrackingSettings() {
    }

    public static AdTrackingSettings getInstance() {
        return INSTANCE;
    }

    public void setLimitAdTracking(Context context, boolean limit) {
        PreferenceHelper.putBoolean(context, KEY, limit);
    }
}
