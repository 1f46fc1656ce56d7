/*
 * A mutable result of one ad load: a status code, a message, an ad typed to a subclass of
 * AdModels.Ad, and a loaded flag that starts false.
 */
package app.ads;

import ad.sdk.AdModels;

public class AdLoadResult<T extends AdModels.Ad> {

    /**
     * Until set, code is 0 and message and ad are null.
     */
    public int code;
    public String message;
    public T ad;
    public boolean loaded = false;

    public T getAd() {
        return ad;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setAd(T ad) {
        this.ad = ad;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
