/*
 * Holds advertising and push timing settings read from JSON, with each field bound to its JSON key
 * by a Gson @SerializedName annotation rather than by its Java name. Gson fills the fields by
 * reflection, so a key missing from the JSON leaves its field at the Java default: zero for the
 * numbers and null for the lists. Callers read the values through getters; three setters return
 * the same instance so they can be chained, while the rest return nothing.
 */
package app.cleaner.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdConfig {
	// 首页内容数量
	@SerializedName("homepage_content_num")
	private List<String> homPageContentNum;

	// 首页循环间隔
	@SerializedName("homepage_cyclic_interval")
	private long homeShowAdInterval;

	// 首页广告间隔
	@SerializedName("homepage_ad_interval")
	private int homepageAdInterval;

	// 首页广告首次出现时间
	@SerializedName("homepage_first_interval")
	private long homeshowAdFirstTime;

	// 首页内容间隔
	@SerializedName("homepage_content_interval")
	private int homepageContentInterval;

	// 信息流广告间隔
	@SerializedName("feed_ad_interval")
	private int feedAdInterval;

	// 开屏广告间隔
	@SerializedName("splash_ad_interval")
	private int splashAdInterval;

	/**
	 * Integer list read from the clean_complete_num key; it stays null until set or deserialized,
	 * so callers must check it before indexing.
	 */
	@SerializedName("clean_complete_num")
	private List<Integer> cleanCompleteAdConfig;

	/**
	 * Integer list read from the leave_result_num key; like the list above, it is null when the
	 * key is absent.
	 */
	@SerializedName("leave_result_num")
	private List<Integer> cleanLeaveAdConfig;

	// 本地推送间隔
	@SerializedName("local_push_interval")
	private int localPushInterval;

	public List<Integer> getCleanCompleteAdConfig() {
		return cleanCompleteAdConfig;
	}

	public List<Integer> getCleanLeaveAdConfig() {
		return cleanLeaveAdConfig;
	}

	public int getFeedAdInterval() {
		return feedAdInterval;
	}

	/**
	 * Returns the stored list itself, so changes made through it are seen by this object.
	 */
	public List<String> getHomPageContentNum() {
		return homPageContentNum;
	}

	public long getHomeShowAdInterval() {
		return homeShowAdInterval;
	}

	public int getHomepageAdInterval() {
		return homepageAdInterval;
	}

	public int getHomepageContentInterval() {
		return homepageContentInterval;
	}

	public long getHomeshowAdFirstTime() {
		return homeshowAdFirstTime;
	}

	public int getLocalPushInterval() {
		return localPushInterval;
	}

	public int getSplashAdInterval() {
		return splashAdInterval;
	}

	public void setCleanCompleteAdConfig(List<Integer> cleanCompleteAdConfig) {
		this.cleanCompleteAdConfig = cleanCompleteAdConfig;
	}

	public void setCleanLeaveAdConfig(List<Integer> cleanLeaveAdConfig) {
		this.cleanLeaveAdConfig = cleanLeaveAdConfig;
	}

	public void setFeedAdInterval(int feedAdInterval) {
		this.feedAdInterval = feedAdInterval;
	}

	public void setHomPageContentNum(
		List<String> homPageContentNum) {
		this.homPageContentNum = homPageContentNum;
	}

	/**
	 * Returns this instance so calls can be chained, as in new
	 * AdConfig().setHomeShowAdInterval(30).setHomepageAdInterval(2), which leaves both fields set
	 * on one object.
	 */
	public AdConfig setHomeShowAdInterval(long homeShowAdInterval) {
		this.homeShowAdInterval = homeShowAdInterval;
		return this;
	}

	public AdConfig setHomepageAdInterval(int homepageAdInterval) {
		this.homepageAdInterval = homepageAdInterval;
		return this;
	}

	public void setHomepageContentInterval(int homepageContentInterval) {
		this.homepageContentInterval = homepageContentInterval;
	}

	public AdConfig setHomeshowAdFirstTime(long homeshowAdFirstTime) {
		this.homeshowAdFirstTime = homeshowAdFirstTime;
		return this;
	}

	public void setLocalPushInterval(int localPushInterval) {
		this.localPushInterval = localPushInterval;
	}

	public void setSplashAdInterval(int splashAdInterval) {
		this.splashAdInterval = splashAdInterval;
	}

    public void idleOne() {
        for (int i = 0; i < 63; i++) {
        }
    }

    public void idleTwo() {
        for (int i = 0; i < 98; i++) {
        }
    }

    public void idleThree() {
        for (int i = 0; i < 84; i++) {
        }
    }
}
