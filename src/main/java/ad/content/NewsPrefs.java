/*
 * Stores news settings in the IAD_CONTENT_NEWS preferences, mostly one entry per unit: a fixed
 * prefix plus the caller's key, so key "a" gives NEWS_LIST_ID_a. The splash entries have no suffix
 * and are shared by every unit. Getters return defaults for unset entries: an empty string, 0 or
 * false, except the splash limit at Integer.MAX_VALUE and the refresh time at one day in
 * milliseconds.
 */
package ad.content;

import android.content.Context;

import androidx.annotation.NonNull;

import prefs.PrefsStore;

public class NewsPrefs extends PrefsStore {
    public NewsPrefs(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public String getPrefsName() {
        return "IAD_CONTENT_NEWS";
    }

    /**
     * The key is appended unchanged; a null key becomes the text "null", so every null key shares
     * one entry.
     */
    public void setKsNewsPosId(String keyName, String ksNewsPosId) {
        putString("KS_NEWS_POS_ID_" + keyName, ksNewsPosId);
    }

    //新闻平台
    public void setNewsPlatform(String key, int platform) {
        putInt("NEWS_PLATFORM_" + key, platform);
    }

    /**
     * Writes the five ids as separate entries under one unit key; the five getters below read them
     * back one at a time.
     */
    public void setNewsIds(String newsKey, String newsListId, String newsFirstId, String newsSecondId, String videoFirstId, String videoSecondId) {
        putString("NEWS_LIST_ID_" + newsKey, newsListId);
        putString("NEWS_FIRST_ID_" + newsKey, newsFirstId);
        putString("NEWS_SECOND_ID_" + newsKey, newsSecondId);
        putString("VIDEO_FIRST_ID_" + newsKey, videoFirstId);
        putString("VIDEO_SECOND_ID_" + newsKey, videoSecondId);
    }

    public void setNewsVideoDisabled(String newsKey, boolean isDisableVideo) {
        putBoolean("NEWS_VIDEO_DISABLE_" + newsKey, isDisableVideo);
    }

    public void setNewsSubscribeDisabled(String newsKey, boolean isEnableWechat) {
        putBoolean("NEWS_SUBSCRIBE_NO_ENABLE_" + newsKey, isEnableWechat);
    }

    /**
     * Shared splash state with no unit suffix; getSplashLastTime and getSplashIndex return 0 until
     * these are set.
     */
    public void setSplashLastTime(long splashLastTime) {
        putLong("NEWS_SPLASH_LAST_TIME", splashLastTime);
    }

    public void setSplashIndex(int splashIndex) {
        putInt("NEWS_SPLASH_INDEX", splashIndex);
    }

    public String getKsNewsPosId(String newsKey) {
        return getString("KS_NEWS_POS_ID_" + newsKey, "");
    }

    public int getNewsPlatform(String newsKey) {
        return getInt("NEWS_PLATFORM_" + newsKey, 0);
    }

    public long getSplashLastTime() {
        return getLong("NEWS_SPLASH_LAST_TIME", 0L);
    }

    public int getSplashIndex() {
        return getInt("NEWS_SPLASH_INDEX", 0);
    }

    public void setSplashLimit(int splashLimit) {
        putInt("NEWS_SPLASH_LIMIT", splashLimit);
    }

    public void setSplashLimitRefreshTime(long splashLimitRefreshTime) {
        putLong("NEWS_SPLASH_LIMIT_REFRESH_TIME", splashLimitRefreshTime);
    }

    /**
     * The feed list of the news config; the same key as the news sort, which the host reads to
     * tell whether a config is stored.
     */
    public void setNewsFeedList(String newsKey, String feedListJson) {
        setNewsSort(newsKey, feedListJson);
    }

    /**
     * Whether the video tab is off for this unit: the stored "video disabled" flag.
     */
    public boolean isVideoTabHidden(String newsKey) {
        return isNewsVideoDisabled(newsKey);
    }

    /**
     * setNewsFeedList writes through here, so the feed list JSON and the sort share the NEWS_SORT_
     * entry and the later write wins.
     */
    public void setNewsSort(String newsKey, String sort) {
        putString("NEWS_SORT_" + newsKey, sort);
    }

    /**
     * An unset limit reads as the largest int, so any int count is at or below it.
     */
    public int getSplashLimit() {
        return getInt("NEWS_SPLASH_LIMIT", Integer.MAX_VALUE);
    }

    /**
     * Returns "" both for a unit never written and for one explicitly set to "", so the two cannot
     * be told apart.
     */
    public String getNewsSort(String newsKey) {
        return getString("NEWS_SORT_" + newsKey, "");
    }

    public boolean isNewsVideoDisabled(String newsKey) {
        return getBoolean("NEWS_VIDEO_DISABLE_" + newsKey, false);
    }

    public boolean isNewsSubscribeDisabled(String newsKey) {
        return getBoolean("NEWS_SUBSCRIBE_NO_ENABLE_" + newsKey, false);
    }

    public long getSplashLimitRefreshTime() {
        // The default 24 * 60 * 60 * 1000 equals 86,400,000, which is one day when read as
        // milliseconds.
        return getLong("NEWS_SPLASH_LIMIT_REFRESH_TIME", 24 * 60 * 60 * 1000L);
    }

    public String getNewsFirstId(String newsKey) {
        return getString("NEWS_FIRST_ID_" + newsKey, "");
    }

    public String getNewsListId(String newsKey) {
        return getString("NEWS_LIST_ID_" + newsKey, "");
    }

    public String getNewsSecondId(String newsKey) {
        return getString("NEWS_SECOND_ID_" + newsKey, "");
    }

    public String getVideoFirstId(String key) {
        return getString("VIDEO_FIRST_ID_" + key, "");
    }

    public String getVideoSecondId(String newKey) {
        return getString("VIDEO_SECOND_ID_" + newKey, "");
    }
}
