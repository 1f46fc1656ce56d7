/*
 * Keeps consent choices and a three-part version in preferences through the PrefsStore base. Each
 * consent is stored as an int where -1 or absent means unset, 1 means true and 0 means false, and
 * is read back as a nullable Boolean. Every setter first hands the previously stored int and the
 * new value to the Analytics singleton, then writes, so listeners see the before-and-after pair.
 * Two check-and-set flags report their prior value and mark themselves on first read.
 */
package app.consent;

import app.main.Analytics;
import app.main.BaseSdkApplication;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import prefs.PrefsStore;
import app.strings.StringDecoder;

public class ConsentStore extends PrefsStore {

    public ConsentStore(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public String getPrefsName() {
        return StringDecoder.decode("");
    }

    @Nullable
    public int[] getVersion() {
        String str = getString(StringDecoder.decode(""));
        // The pattern check must admit only strings that split into at least three integer fields,
        // because indexes 0 to 2 are parsed below with no further guard; a missing or non-matching
        // value yields null.
        if (str == null || !str.matches(StringDecoder.decode(""))) {
            return null;
        }
        String[] strings = str.split(StringDecoder.decode(""));
        // Only the first three fields are used: a value stored by setVersion from {2, 0, 5} comes
        // back as [2, 0, 5], provided the format, pattern and separator agree.
        return new int[]{Integer.parseInt(strings[0]), Integer.parseInt(strings[1]), Integer.parseInt(strings[2])};
    }

    public boolean isFlagSet() {
        // Check-and-set: returns the stored value (false when absent) and stores true when it was
        // false, so a first call returns false and later calls return true.
        boolean flag = getBoolean(StringDecoder.decode(""), false);
        if (!flag) {
            putBoolean(StringDecoder.decode(""), true);
        }
        return flag;
    }

    public boolean isFlagEnabled() {
        // Same check-and-set pattern as isFlagSet.
        boolean flag = getBoolean(StringDecoder.decode(""), false);
        if (!flag) {
            putBoolean(StringDecoder.decode(""), true);
        }
        return flag;
    }

    @Nullable
    public Boolean getCcpaOptOut() {
        int value = getInt(StringDecoder.decode(""), -1);
        // -1 is both the default for an absent key and the unset marker, giving null; 1 gives
        // true, and any other stored value, 0 included, gives false.
        return value == -1 ? null : value == 1;
    }

    @Nullable
    public Boolean getGdprConsent() {
        int value = getInt(StringDecoder.decode(""), -1);
        return value == -1 ? null : value == 1;
    }

    @Nullable
    public Boolean getTcfConsent() {
        int value = getInt(StringDecoder.decode(""), -1);
        return value == -1 ? null : value == 1;
    }

    @Nullable
    public Boolean getLatConsent() {
        int value = getInt(StringDecoder.decode(""), -1);
        return value == -1 ? null : value == 1;
    }

    @Nullable
    public Boolean getDoNotSell() {
        int value = getInt(StringDecoder.decode(""), -1);
        return value == -1 ? null : value == 1;
    }

    @Nullable
    public Boolean getAdPersonalization() {
        int value = getInt(StringDecoder.decode(""), -1);
        return value == -1 ? null : value == 1;
    }

    @Nullable
    public Boolean getCookieConsent() {
        int value = getInt(StringDecoder.decode(""), -1);
        return value == -1 ? null : value == 1;
    }

    @Nullable
    public Boolean getTrackingConsent() {
        int value = getInt(StringDecoder.decode(""), -1);
        return value == -1 ? null : value == 1;
    }

    public void setCcpaOptOut(boolean value) {
        // The old raw int is read before the write below so the listener gets the prior state; on
        // a first opt-out it receives -1 and true, then 1 is stored.
        Analytics.getInstance().onCcpaOptOutChanged(BaseSdkApplication.getInstance(), getInt(StringDecoder.decode(""), -1), value);
        putInt(StringDecoder.decode(""), value ? 1 : 0);
    }

    public void setGdprConsent(boolean value) {
        Analytics.getInstance().onGdprConsentChanged(BaseSdkApplication.getInstance(), getInt(StringDecoder.decode(""), -1), value);
        putInt(StringDecoder.decode(""), value ? 1 : 0);
    }

    public void setTcfConsent(boolean value, String vendors) {
        // The vendors string only goes to the listener; this store keeps just the boolean.
        Analytics.getInstance().onTcfConsentChanged(BaseSdkApplication.getInstance(), getInt(StringDecoder.decode(""), -1), value, vendors);
        putInt(StringDecoder.decode(""), value ? 1 : 0);
    }

    public void setLatConsent(boolean value) {
        Analytics.getInstance().onLatConsentChanged(BaseSdkApplication.getInstance(), getInt(StringDecoder.decode(""), -1), value);
        putInt(StringDecoder.decode(""), value ? 1 : 0);
    }

    public void setDoNotSell(boolean value) {
        Analytics.getInstance().onDoNotSellChanged(BaseSdkApplication.getInstance(), getInt(StringDecoder.decode(""), -1), value);
        putInt(StringDecoder.decode(""), value ? 1 : 0);
    }

    public void setAdPersonalization(boolean value) {
        Analytics.getInstance().onAdPersonalizationChanged(BaseSdkApplication.getInstance(), getInt(StringDecoder.decode(""), -1), value);
        putInt(StringDecoder.decode(""), value ? 1 : 0);
    }

    public void setCookieConsent(boolean value) {
        Analytics.getInstance().onCookieConsentChanged(BaseSdkApplication.getInstance(), getInt(StringDecoder.decode(""), -1), value);
        putInt(StringDecoder.decode(""), value ? 1 : 0);
    }

    public void setTrackingConsent(boolean value) {
        Analytics.getInstance().onTrackingConsentChanged(BaseSdkApplication.getInstance(), getInt(StringDecoder.decode(""), -1), value);
        putInt(StringDecoder.decode(""), value ? 1 : 0);
    }

    public void setVersion(int[] version) {
        // A null array, or one without exactly three entries, stores an empty string instead of a
        // version.
        if (version == null || version.length != 3) {
            putString(StringDecoder.decode(""), "");
        } else {
            putString(StringDecoder.decode(""), String.format(StringDecoder.decode(""), version[0], version[1], version[2]));
        }
    }
}
