/*
 * Persists configuration JSON strings in the preferences named IAD_AD_CONFIG, each under a key
 * built from a type prefix and the caller's key. A missing entry reads back as an empty string.
 * The many alias methods lead to two slots: AD_ for the waterfall config and ELEMENT_ for the
 * element config, so a write through any alias of one slot is seen by all its readers. Every other
 * prefix keeps its own slot, and one boolean records whether initialisation ran.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import prefs.PrefsStore;

public class AdConfigStore extends PrefsStore {

    public AdConfigStore(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public String getPrefsName() {
        return "IAD_AD_CONFIG";
    }

    public String getAdConfig(String configKey) {
        // The prefix keeps types apart: unit "123" is stored as AD_123, while its splash config is
        // SPLASH_123.
        return getString("AD_" + configKey, "");
    }

    public void setAdConfig(String configKey, String configJson) {
        putString("AD_" + configKey, configJson);
    }
    /**
     * The loaders' cache names for one unit's config; every loader shares the AD_ key, so a
     * refresh or preload reaches each of them.
     */
    public String readCacheConfig(String configKey) {
        return getAdConfig(configKey);
    }

    /**
     * This setter, like each alias below it, overwrites any earlier value under the same AD_ key.
     */
    public void writeCacheConfig(String configKey, String configJson) {
        setAdConfig(configKey, configJson);
    }

    public String getCacheConfig(String configKey) {
        return getAdConfig(configKey);
    }

    public void putCacheConfig(String configKey, String configJson) {
        setAdConfig(configKey, configJson);
    }

    public void putAdConfig(String configKey, String configJson) {
        setAdConfig(configKey, configJson);
    }

    public void saveConfig(String configKey, String configJson) {
        setAdConfig(configKey, configJson);
    }

    public void saveNativeConfig(String configKey, String configJson) {
        // Writes through setAdConfig, so the value is read back by getAdConfig, not by
        // getNativeConfig.
        setAdConfig(configKey, configJson);
    }

    /**
     * The element (ad list) config, which has its own format (/ad/info).
     */
    public String getConfig(String configKey) {
        // Reads the ELEMENT_ slot, the one setElementConfig and putConfig write. It is separate
        // from the AD_ slot that getAdConfig reads.
        return getElementConfig(configKey);
    }

    public void putConfig(String configKey, String configJson) {
        setElementConfig(configKey, configJson);
    }

    public void setInitAdConfig(boolean initialized) {
        // Stored under a fixed key with no unit part, so there is one flag for the whole store.
        putBoolean("INIT_AD_CONFIG", initialized);
    }
    public boolean isInitAdConfig() {
        return getBoolean("INIT_AD_CONFIG");
    }

    public String getBannerConfig(String configKey) {
        // Each prefix here (BANNER_, DRAW_, FEED_, FULL_SCREEN_VIDEO_, INTERVAL_, NATIVE_,
        // REWARD_VIDEO_, SPLASH_) forms its own key space. For example, key "42" maps to BANNER_42
        // and DRAW_42 independently.
        return getString("BANNER_" + configKey, "");
    }

    public void setBannerConfig(String configKey, String configJson) {
        putString("BANNER_" + configKey, configJson);
    }

    public String getDrawConfig(String configKey) {
        return getString("DRAW_" + configKey, "");
    }

    public void setDrawConfig(String configKey, String configJson) {
        putString("DRAW_" + configKey, configJson);
    }

    public String getElementConfig(String configKey) {
        return getString("ELEMENT_" + configKey, "");
    }

    public void setElementConfig(String configKey, String configJson) {
        putString("ELEMENT_" + configKey, configJson);
    }

    public String getFeedConfig(String configKey) {
        return getString("FEED_" + configKey, "");
    }

    public void setFeedConfig(String configKey, String configJson) {
        putString("FEED_" + configKey, configJson);
    }

    public String getFullScreenVideoConfig(String configKey) {
        return getString("FULL_SCREEN_VIDEO_" + configKey, "");
    }

    public void setFullScreenVideoConfig(String configKey, String configJson) {
        putString("FULL_SCREEN_VIDEO_" + configKey, configJson);
    }

    public String getIntervalConfig(String configKey) {
        return getString("INTERVAL_" + configKey, "");
    }

    public void setIntervalConfig(String configKey, String configJson) {
        putString("INTERVAL_" + configKey, configJson);
    }

    public String getNativeConfig(String configKey) {
        return getString("NATIVE_" + configKey, "");
    }

    public void setNativeConfig(String configKey, String configJson) {
        putString("NATIVE_" + configKey, configJson);
    }

    public String getRewardVideoConfig(String configKey) {
        return getString("REWARD_VIDEO_" + configKey, "");
    }

    public void setRewardVideoConfig(String configKey, String configJson) {
        putString("REWARD_VIDEO_" + configKey, configJson);
    }

    public String getSplashConfig(String configKey) {
        return getString("SPLASH_" + configKey, "");
    }

    public void setSplashConfig(String configKey, String configJson) {
        putString("SPLASH_" + configKey, configJson);
    }
}
