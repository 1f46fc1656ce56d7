/*
 * Holds mutable fields with plain setters for either the loaded ad or an error code and message.
 */
package app.ads;

import adsdk.api.AdModels;

/**
 * The outcome of one full-screen video source of a group.
 */
public class AdRecord {

    public AdModels.FullScreenVideo ad;

    /**
     * This flag is set on its own and not derived from ad being non-null, so whoever fills the
     * record sets both ad and loaded.
     */
    public boolean loaded;

    public int errorCode;

    public String errorMsg;

    public void setAd(AdModels.FullScreenVideo ad) {
        this.ad = ad;
    }

    public AdModels.FullScreenVideo getAd() {
        return ad;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
