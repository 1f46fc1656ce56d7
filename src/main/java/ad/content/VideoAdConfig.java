/*
 * Gson model of the reply parsed by FeedConfigRequest.fetchFeedConfig: a video ad id, an
 * interstitial unit id, an interval and a platform number. A missing JSON field leaves strings
 * null and ints 0. VideoPrefs holds per-key entries for a platform, a position id, a unit id and
 * an interval.
 */
package ad.content;

import com.google.gson.annotations.SerializedName;

public class VideoAdConfig {

    @SerializedName("video_id")//视频广告id
    public String videoId;
    @SerializedName("interstitial_unit_id")//插屏广告id
    public String interstitialUnitId;
    /**
     * An int with no unit defined here; 0 when absent, the same as the default of
     * VideoPrefs.getFullscreenAdInterval.
     */
    @SerializedName("interstitial_ad_interval")//间隔
    public int interstitialAdInterval;
    @SerializedName("platform")//平台
    public int platform;

    public int getInterstitialAdInterval() {
        return interstitialAdInterval;
    }

    public void setInterstitialAdInterval(int interstitialAdInterval) {
        this.interstitialAdInterval = interstitialAdInterval;
    }

    public void setInterstitialUnitId(String interstitialUnitId) {
        this.interstitialUnitId = interstitialUnitId;
    }

    public String getInterstitialUnitId() {
        return interstitialUnitId;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getPlatform() {
        return platform;
    }

    public String getVideoId() {
        return videoId;
    }
}
