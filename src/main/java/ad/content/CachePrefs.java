/*
 * Stores content-SDK settings as named string entries in the IAD_CONTENT_CACHE preference set,
 * through the getString and putString helpers inherited from PrefsStore.
 * ContentManager.initContentConfig fills these entries. DpNewsHelper.initDpSdk and
 * FeedConfigRequest read them back, so a value written here reaches those classes through the
 * shared store rather than through direct calls.
 */
package ad.content;

import android.content.Context;

import androidx.annotation.NonNull;

import prefs.PrefsStore;

public class CachePrefs extends PrefsStore {
    public CachePrefs(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public String getPrefsName() {
        // Each PrefsStore subclass in this package returns its own name here. CachePrefs,
        // NewsPrefs and VideoPrefs use different names, so their keys never collide.
        return "IAD_CONTENT_CACHE";
    }

    public String getDuAppId() {
        return getString("DU_APP_ID");
    }

    public void setDuAppId(String duAppId) {
        putString("DU_APP_ID", duAppId);
    }

    public String getDuOuterId() {
        return getString("DU_OUTER_ID");
    }

    public void setDuOuterId(String duOuterId) {
        putString("DU_OUTER_ID", duOuterId);
    }

    /**
     * The content server (news config and items); the same setting as the connection URL.
     */
    public String getServerUrl() {
        return getContentSdkConnectionUrl();
    }

    /**
     * The Baidu app SID: the DU app id.
     */
    public String getAppId() {
        return getDuAppId();
    }

    public String getCustomUserId() {
        return getString("CUSTOM_USER_ID");
    }

    public void setCustomUserId(String customUserId) {
        putString("CUSTOM_USER_ID", customUserId);
    }

    public String getContentSdkConnectionUrl() {
        return getString("CONTENT_SDK_CONNECTION_URL");
    }

    public void setContentSdkConnectionUrl(String contentSdkConnectionUrl) {
        putString("CONTENT_SDK_CONNECTION_URL", contentSdkConnectionUrl);
    }

    /**
     * The three TT_DP entries are written as a group by initContentConfig, and only when all three
     * are non-empty. initDpSdk returns without initialising DPSdk unless all three read back
     * non-empty.
     */
    public String getTtDpAppId() {
        return getString("TT_DP_APP_ID");
    }

    public void setTtDpAppId(String ttDpAppId) {
        putString("TT_DP_APP_ID", ttDpAppId);
    }

    public String getTtDpPartner() {
        return getString("TT_DP_PARTNER");
    }

    public void setTtDpPartner(String ttDpPartner) {
        putString("TT_DP_PARTNER", ttDpPartner);
    }

    public String getTtDpSecureKey() {
        return getString("TT_DP_SECURE_KEY");
    }

    public void setTtDpSecureKey(String ttDpSecureKey) {
        putString("TT_DP_SECURE_KEY", ttDpSecureKey);
    }
}
