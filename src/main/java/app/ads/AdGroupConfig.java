/*
 * Gson-mapped group of ad entries with a per-group load timeout in milliseconds; NativeAdLoader
 * loads all entries of one group together and counts unanswered ones as timed out after it.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ad集合
 */
public class AdGroupConfig {
    /**
     * Stays 5000 ms when the JSON has no timeout field.
     */
    @SerializedName("timeout")
    public long timeout = 5000;
    @SerializedName("ads")
    public List<AdConfigItem> ads;

    /**
     * 所有平台广告数据
     *
     * @param ads {@link List}
     */
    public void setAds(List<AdConfigItem> ads) {
        this.ads = ads;
    }

    /**
     * 所有平台广告数据
     *
     * @return {@link List}
     */
    public List<AdConfigItem> getAds() {
        return ads;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public long getTimeout() {
        return timeout;
    }
}
