/*
 * Gson model of a news configuration: five ad slot ids for the news list, detail and video, a
 * platform number, a feed list, two feature switches, splash limits and a KS position id. The JSON
 * names come from the SerializedName annotations, so renaming a Java field does not change the
 * format. A missing field keeps the Java default: null for strings and lists, 0 or false
 * otherwise. NewsPrefs has matching per-key entries for most of these values.
 */
package ad.content;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class NewsConfig {
    @SerializedName("news_list_id")
    public String newsListId;
    @SerializedName("news_first_id")
    public String newsFirstId;
    @SerializedName("news_second_id")
    public String newsSecondId;
    @SerializedName("video_first_id")
    public String videoFirstId;
    @SerializedName("video_second_id")
    public String videoSecondId;
    /**
     * A plain int with no mapping defined here; 0 when absent.
     */
    @SerializedName("platform")
    public int platform;
    /**
     * Boxed Integer elements, so a null inside the JSON array stays null; the whole list is null
     * when the field is missing.
     */
    @SerializedName("feed_list")
    public List<Integer> feedList;
    @SerializedName("enable_wechat")
    public boolean enableWechat;
    @SerializedName("disable_video")
    public boolean disableVideo;
    /**
     * 0 when absent, whereas NewsPrefs.getSplashLimit defaults to Integer.MAX_VALUE. Copying a
     * parsed config that lacks this field therefore stores 0 instead of keeping that default.
     */
    @SerializedName("news_splash_limit")
    public int newsSplashLimit;
    /**
     * A long. NewsPrefs' matching refresh time defaults to 24 * 60 * 60 * 1000, which is one day
     * if read as milliseconds.
     */
    @SerializedName("news_splash_refresh_time")
    public long newsSplashRefreshTime;
    //ks新闻id
    @SerializedName("ks_news_pos_id")
    public String ksNewsPosId;

    public String getKsNewsPosId() {
        return ksNewsPosId;
    }

    public void setNewsSplashLimit(int newsSplashLimit) {
        this.newsSplashLimit = newsSplashLimit;
    }

    public void setNewsSplashRefreshTime(long newsSplashRefreshTime) {
        this.newsSplashRefreshTime = newsSplashRefreshTime;
    }

    public void setKsNewsPosId(String ksNewsPosId) {
        this.ksNewsPosId = ksNewsPosId;
    }

    public void setFeedList(List<Integer> feedList) {
        this.feedList = feedList;
    }

    public void setEnableWechat(boolean enableWechat) {
        this.enableWechat = enableWechat;
    }

    public int getNewsSplashLimit() {
        return newsSplashLimit;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setNewsFirstId(String newsFirstId) {
        this.newsFirstId = newsFirstId;
    }

    public void setDisableVideo(boolean disableVideo) {
        this.disableVideo = disableVideo;
    }

    public long getNewsSplashRefreshTime() {
        return newsSplashRefreshTime;
    }

    public void setNewsListId(String newsListId) {
        this.newsListId = newsListId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setNewsSecondId(String newsSecondId) {
        this.newsSecondId = newsSecondId;
    }

    public List<Integer> getFeedList() {
        return feedList;
    }

    public void setVideoFirstId(String videoFirstId) {
        this.videoFirstId = videoFirstId;
    }

    public String getNewsFirstId() {
        return newsFirstId;
    }

    public void setVideoSecondId(String videoSecondId) {
        this.videoSecondId = videoSecondId;
    }

    public String getNewsListId() {
        return newsListId;
    }

    public String getNewsSecondId() {
        return newsSecondId;
    }

    public String getVideoFirstId() {
        return videoFirstId;
    }

    public String getVideoSecondId() {
        return videoSecondId;
    }

    public boolean isEnableWechat() {
        return enableWechat;
    }

    public boolean isDisableVideo() {
        return disableVideo;
    }
}
