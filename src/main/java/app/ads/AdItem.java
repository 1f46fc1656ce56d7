package app.ads;

/**
 * One ad source of a config entry: platform, ad (code) id, price and group; also the loaded item an
 * element load hands back.
 */
public class AdItem {

    public int platform;

    public String adId;

    public Float price;

    public int group;

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getPlatform() {
        return platform;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    public String getCodeId() {
        return adId;
    }

    public Float getPrice() {
        return price;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getGroup() {
        return group;
    }
}
