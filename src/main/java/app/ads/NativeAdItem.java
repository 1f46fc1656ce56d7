package app.ads;

/**
 * One native source of a config entry: platform, ad id, render option and extra values.
 */
public class NativeAdItem {

    public int platform;

    public String adId;

    public Object option;

    public Object extra;

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public int getPlatform() {
        return platform;
    }

    public String getAdId() {
        return adId;
    }

    public Object getOption() {
        return option;
    }
}
