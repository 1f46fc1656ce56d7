/*
 * Stores video ad settings in the IAD_CONTENT_VIDEO_CONFIG preferences, each entry named by a
 * fixed prefix plus the caller's key. Unset entries read as an empty string, 0 or false, except
 * the platform.
 */
package ad.content;

import android.content.Context;

import androidx.annotation.NonNull;

import prefs.PrefsStore;

public class VideoPrefs extends PrefsStore {
    public VideoPrefs(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public String getPrefsName() {
        return "IAD_CONTENT_VIDEO_CONFIG";
    }

    public void setVideoPlatform(String key, int platform) {
        putInt("VIDEO_PLATFORM_" + key, platform);
    }

    public void setVideoPosId(String key, String posId) {
        putString("VIDEO_POS_ID_" + key, posId);
    }

    public void setFullscreenAdUnitId(String key, String fullscreenUnitId) {
        putString("FULLSCREEN_AD_UNIT_ID_" + key, fullscreenUnitId);
    }

    public void setFullscreenAdInterval(String key, int fullscreenInterval) {
        putInt("FULLSCREEN_AD_INTERVAL_" + key, fullscreenInterval);
    }

    public int getVideoPlatform(String key) {
        // An unset platform reads as 9, not 0, so a key never written does not read the same as
        // one explicitly stored as 0.
        return getInt("VIDEO_PLATFORM_" + key, 9);
    }

    public String getVideoPosId(String key) {
        return getString("VIDEO_POS_ID_" + key, "");
    }

    public String getFullscreenAdUnitId(String key) {
        return getString("FULLSCREEN_AD_UNIT_ID_" + key, "");
    }

    public int getFullscreenAdInterval(String key) {
        return getInt("FULLSCREEN_AD_INTERVAL_" + key, 0);
    }

    /**
     * The preload flag only ever turns on. This class offers no way to set it back to false, so
     * once set for a key it reads true from then on.
     */
    public void setVideoPreloaded(String key) {
        putBoolean("VIDEO_PRELOAD_STATUS_" + key, true);
    }

    public boolean isVideoPreloaded(String key) {
        return getBoolean("VIDEO_PRELOAD_STATUS_" + key, false);
    }
}
