package app.ads;

/**
 * One splash source of a config entry: app id, platform, ad id, options and extra values.
 */
public class AdItemConfig {

    public String appId;

    public int platform;

    public String adId;

    public Object options;

    public Object extra;

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getAppId() {
        return appId;
    }

    public int getPlatform() {
        return platform;
    }

    public Object getOptions() {
        return options;
    }

    public String getAdId() {
        return adId;
    }
}
