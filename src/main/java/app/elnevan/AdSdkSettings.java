/*
 * Persists ad-network app ids, keys, a user id and per-source rates through the PrefsStore base,
 * using the store name from getPrefsName. Each value sits under one of the constant keys below.
 * Each getter and setter pair reads and writes one key. saveAppIds writes a batch of ids in one
 * call and skips empty arguments, so a blank value never replaces one that is already stored. The
 * rate keys carry a numeric suffix, so each ad source keeps its own value.
 */
package app.elnevan;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import prefs.PrefsStore;

public class AdSdkSettings extends PrefsStore {
  /**
   * Each constant is the literal preference key, so changing a string stops the getters from
   * finding values saved under the old key.
   */
  public static final String TT_APP_ID = "TT_APP_ID";
  public static final String MTT_APP_ID = "MTT_APP_ID";
  public static final String DU_APP_ID = "DU_APP_ID";
  public static final String JY_APP_ID = "JY_APP_ID";
  public static final String QQ_APP_ID = "QQ_APP_ID";
  public static final String KS_APP_ID = "KS_APP_ID";
  public static final String FOX_APP_KEY = "FOX_APP_KEY";
  public static final String FOX_APP_SECRET = "FOX_APP_SECRET";
  /**
   * saveAppIds takes no argument for this key, so it is written only through setJyUserId.
   */
  public static final String JY_USER_ID = "JY_USER_ID";
  public static final String INMOBI_APP_ID = "INMOBI_APP_ID";
  /**
   * Only a prefix. The real keys append "_" and the ad source number.
   */
  public static final String INMOBI_RATE = "INMOBI_RATE";
  public static final String ADSGREAT_APP_ID = "ADSGREAT_APP_ID";

  public AdSdkSettings(Context context) {
    super(context);
  }

  @NonNull
  @Override
  public String getPrefsName() {
    // The store name handed to the PrefsStore base for every read and write in this class.
    return "IAD_CLUB_CACHE";
  }

  public String getTtAppId() {
    return getString(TT_APP_ID);
  }

  public void setTtAppId(String sTtAppId) {
    putString(TT_APP_ID, sTtAppId);
  }

  public String getQqAppId() {
    return getString(QQ_APP_ID);
  }

  public void setQqAppId(String sQqAppId) {
    putString(QQ_APP_ID, sQqAppId);
  }

  public String getInmobiAppId() {
    return getString(INMOBI_APP_ID);
  }

  public void setInmobiAppId(String sInmobiAppId) {
    putString(INMOBI_APP_ID, sInmobiAppId);
  }

  /**
   * For adSrc 3 this reads key "INMOBI_RATE_3". If that source was never set, it returns 0.
   */
  public int getInmobiRate(int adSrc) {
    return getInt(INMOBI_RATE + "_" + adSrc, 0);
  }

  /**
   * Builds the same suffixed key as getInmobiRate, so each source's rate is stored separately.
   */
  public void setInmobiRate(int adSrc, int inmobiRate) {
    putInt(INMOBI_RATE + "_" + adSrc, inmobiRate);
  }

  public String getKsAppId() {
    return getString(KS_APP_ID);
  }

  public void setKsAppId(String sKsAppId) {
    putString(KS_APP_ID, sKsAppId);
  }

  public String getFoxAppKey() {
    return getString(FOX_APP_KEY);
  }

  public void setFoxAppKey(String sFoxAppKey) {
    putString(FOX_APP_KEY, sFoxAppKey);
  }

  public String getFoxAppSecret() {
    return getString(FOX_APP_SECRET);
  }

  public void setFoxAppSecret(String sFoxAppSecret) {
    putString(FOX_APP_SECRET, sFoxAppSecret);
  }

  /**
   * TextUtils.isEmpty is true for both null and "", so those arguments are skipped. For example,
   * saveAppIds("a", "", null, ...) writes only TT_APP_ID. The yzAppId argument is stored through
   * setDuAppId under DU_APP_ID.
   */
  public void saveAppIds(String ttAppId, String qqAppId, String yzAppId, String foxAppKey,
      String foxAppSecret, String ksAppId, String jyAppId, String adsGreatId, String mttAppId,
      String inmobiAppId) {
    if (!TextUtils.isEmpty(ttAppId)) {
      setTtAppId(ttAppId);
    }
    if (!TextUtils.isEmpty(qqAppId)) {
      setQqAppId(qqAppId);
    }
    if (!TextUtils.isEmpty(yzAppId)) {
      setDuAppId(yzAppId);
    }
    if (!TextUtils.isEmpty(foxAppKey)) {
      setFoxAppKey(foxAppKey);
    }
    if (!TextUtils.isEmpty(foxAppSecret)) {
      setFoxAppSecret(foxAppSecret);
    }
    if (!TextUtils.isEmpty(ksAppId)) {
      setKsAppId(ksAppId);
    }
    if (!TextUtils.isEmpty(jyAppId)) {
      setJyAppId(jyAppId);
    }
    if (!TextUtils.isEmpty(adsGreatId)) {
      setAdsGreatAppId(adsGreatId);
    }
    if (!TextUtils.isEmpty(mttAppId)) {
      setMttAppId(mttAppId);
    }
    if (!TextUtils.isEmpty(inmobiAppId)) {
      setInmobiAppId(inmobiAppId);
    }
  }

  public String getDuAppId() {
    return getString(DU_APP_ID);
  }

  public void setDuAppId(String sDuAppId) {
    putString(DU_APP_ID, sDuAppId);
  }

  public String getJyAppId() {
    return getString(JY_APP_ID);
  }

  public void setJyAppId(String sJyAppId) {
    putString(JY_APP_ID, sJyAppId);
  }

  public String getJyUserId() {
    return getString(JY_USER_ID);
  }

  public void setJyUserId(String sJyUserId) {
    putString(JY_USER_ID, sJyUserId);
  }

  public String getMttAppId() {
    return getString(MTT_APP_ID);
  }

  public void setMttAppId(String MttAppId) {
    putString(MTT_APP_ID, MttAppId);
  }

  public String getAdsGreatAppId() {
    return getString(ADSGREAT_APP_ID);
  }

  public void setAdsGreatAppId(String adsGreatAppId) {
    putString(ADSGREAT_APP_ID, adsGreatAppId);
  }
}
