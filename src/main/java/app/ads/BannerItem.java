package app.ads;

/**
 * One banner (or interstitial) source of a config entry: platform, ad id, price and priority.
 */
public class BannerItem {

    public int platform;

    public String adId;

    public Float value;

    public int priority;

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public Float getValue() {
        return value;
    }

    public int getPlatform() {
        return platform;
    }

    public String getAdId() {
        return adId;
    }
}
