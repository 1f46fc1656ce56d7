/*
 * Persists ad SDK switches, the configuration server URL, first-open state, per-type and per-id
 * counters and flags, and two JSON-encoded lists in one preference store, using the get and put
 * helpers inherited from PrefsStore. Counters are read, incremented and written back as separate
 * calls. List values go through Gson on every read and write. ConfigClient reads the stored
 * connection URL here to build each request address.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import prefs.PrefsStore;

public class AdCachePreferences extends PrefsStore {

    public AdCachePreferences(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String getPrefsName() {
        return "IAD_CACHE";
    }

    public boolean isAllDisabled() {
        return getBoolean("DISABLE_ALL", false);
    }

    public void setAllDisabled(boolean disabled) {
        putBoolean("DISABLE_ALL", disabled);
    }

    /**
     * ConfigClient appends paths such as "/config/cn" directly to this value, so a stored trailing
     * slash gives a double slash in the request URL.
     */
    public String getConnectionUrl() {
        return getString("AD_SDK_CONNECTION_URL");
    }

    public void setConnectionUrl(String url) {
        putString("AD_SDK_CONNECTION_URL", url);
    }

    /**
     * No setter exists in this class, and the value defaults to false.
     */
    public boolean isDownloadConfirmDialog() {
        return getBoolean("DOWNLOAD_CONFIRM_DIALOG", false);
    }

    public boolean isRuCheckEnabled() {
        return getBoolean("IAD_SDK_ENABLE_R_U_CHECK", false);
    }

    public void setRuCheckEnabled(boolean enabled) {
        putBoolean("IAD_SDK_ENABLE_R_U_CHECK", enabled);
    }

    public boolean isLockEnabled() {
        return getBoolean("IAD_SDK_ENABLE_LOCK", false);
    }

    public void setLockEnabled(boolean enabled) {
        putBoolean("IAD_SDK_ENABLE_LOCK", enabled);
    }

    public boolean isInAppSceneDisabled() {
        return getBoolean("IAD_SDK_DISABLE_IN_APP_SCENE", false);
    }

    public void setInAppSceneDisabled(boolean disabled) {
        putBoolean("IAD_SDK_DISABLE_IN_APP_SCENE", disabled);
    }

    /**
     * Unlike the other switches this defaults to true, so out-of-app scenes stay disabled until a
     * value is written.
     */
    public boolean isOutAppSceneDisabled() {
        return getBoolean("IAD_SDK_DISABLE_OUT_APP_SCENE", true);
    }

    /**
     * A null argument stores false, so passing null enables out-of-app scenes instead of falling
     * back to the true default.
     */
    public void setOutAppSceneDisabled(Boolean disabled) {
        if (disabled == null) {
            putBoolean("IAD_SDK_DISABLE_OUT_APP_SCENE", false);
        } else {
            putBoolean("IAD_SDK_DISABLE_OUT_APP_SCENE", disabled);
        }
    }


    /**
     * Reads true until setFirstOpen(false) has been written.
     */
    public boolean isFirstOpen() {
        return getBoolean("FIRST_OPEN", true);
    }

    public void setFirstOpen(boolean first) {
        putBoolean("FIRST_OPEN", first);
    }

    public long getFirstOpenTime() {
        return getLong("FIRST_OPEN_TIME", 0);
    }

    public void setFirstOpenTime(long time) {
        putLong("FIRST_OPEN_TIME", time);
    }

    /**
     * Each type has its own key; for example, type 3 reads "IAD_AD_NUMBER_3" and gets 0 if it was
     * never increased.
     */
    public int getAdNumber(int type) {
        return getInt("IAD_AD_NUMBER_" + type, 0);
    }

    /**
     * Example: a stored 4 for type 3 becomes 5 under the same key. No upper bound is applied.
     */
    public void increaseAdNumber(int type) {
        int number = getAdNumber(type);
        number++;
        putInt("IAD_AD_NUMBER_" + type, number);
    }

    public int getFeedNumber(int type) {
        return getInt("IAD_FEED_NUMBER_" + type, 0);
    }

    public void increaseFeedNumber(int type) {
        int number = getFeedNumber(type);
        number++;
        putInt("IAD_FEED_NUMBER_" + type, number);
    }

    public boolean isSendDeepEvent(int type) {
        return getBoolean("IAD_SEND_DEEP_EVENT_" + type, false);
    }

    /**
     * Only ever writes true, and nothing in this class clears the flag, so once it is set it stays
     * set for that type.
     */
    public void setSendDeepEvent(int type) {
        putBoolean("IAD_SEND_DEEP_EVENT_" + type, true);
    }

    public boolean isClosedBdNews() {
        return getBoolean("IS_CLOSED_BD_NEWS", false);
    }

    public void setClosedBdNews(boolean isClosedBdNews) {
        putBoolean("IS_CLOSED_BD_NEWS", isClosedBdNews);
    }

    public boolean isMoreThanPrice(int type) {
        return getBoolean("IAD_MORE_THAN_PRICE_" + type, false);
    }

    public void setMoreThanPrice(int type) {
        putBoolean("IAD_MORE_THAN_PRICE_" + type, true);
    }

    /**
     * The ids string is appended with no separator, so ids "a,b" give the key
     * "IAD_MORE_THAN_PRICE_BY_IDSa,b".
     */
    public boolean isMoreThanPriceByIds(String adIds) {
        return getBoolean("IAD_MORE_THAN_PRICE_BY_IDS" + adIds, false);
    }

    public void setMoreThanPriceByIds(String adIds) {
        putBoolean("IAD_MORE_THAN_PRICE_BY_IDS" + adIds, true);
    }

    /**
     * Keyed by the ad id string; an id that was never increased reads 0.
     */
    public int getDeepEventNumber(String adId) {
        return getInt("IAD_AD_DEEP_EVENT_NUMBER_" + adId, 0);
    }

    public void increaseDeepEventNumber(String adId) {
        int number = getDeepEventNumber(adId);
        number++;
        putInt("IAD_AD_DEEP_EVENT_NUMBER_" + adId, number);
    }

    /**
     * Returns null when nothing is stored or the stored text is empty. A stored JSON "null",
     * written when a null list was saved, also decodes to null.
     */
    public ArrayList<EventReport> getDeepEventGroup() {
        String data = getString("IAD_DEEP_EVENT_GROUP", null);
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return new Gson().fromJson(data, new TypeToken<ArrayList<EventReport>>() {
        }.getType());
    }

    /**
     * Replaces the whole stored list in one write. The type token in getDeepEventGroup must match
     * this element type for decoding to work.
     */
    public void setDeepEventGroup(ArrayList<EventReport> group) {
        String data = new Gson().toJson(group);
        putString("IAD_DEEP_EVENT_GROUP", data);
    }

    /**
     * Follows the same null rules as getDeepEventGroup but decodes AdEventInfo elements.
     */
    public ArrayList<AdEventInfo> getDeepEventConfigList() {
        String data = getString("IAD_DEEP_EVENT_CONFIG_LIST", null);
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return new Gson().fromJson(data, new TypeToken<ArrayList<AdEventInfo>>() {
        }.getType());
    }

    public void setDeepEventConfigList(ArrayList<AdEventInfo> group) {
        String data = new Gson().toJson(group);
        putString("IAD_DEEP_EVENT_CONFIG_LIST", data);
    }
}
