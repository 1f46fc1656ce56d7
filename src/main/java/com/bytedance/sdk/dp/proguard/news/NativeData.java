/*
 * Wraps one NewsItem and the channel category it was requested under, and exposes them through
 * IDPNativeData. Each getter checks for a missing item and returns 0, false, an empty string or
 * null instead of delegating. getDataExtra packs the raw feed JSON, like and favor flags and
 * category into one string keyed by the group id. NativeDataManager.parseFeedItem later unpacks
 * that string with the same group id to rebuild the item when it is clicked. NativeDataPresenter
 * creates one instance per loaded item.
 */
package com.bytedance.sdk.dp.proguard.news;

import android.text.TextUtils;

import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.misc.Base64Utils;
import com.bytedance.sdk.dp.proguard.misc.CipherUtils;
import com.bytedance.sdk.dp.proguard.misc.JsonHelper;
import com.bytedance.sdk.dp.proguard.session.AppContext;

import model.NewsImage;
import model.NewsItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NativeData implements IDPNativeData {

    /**
     * May be null, in which case every accessor returns its fallback value and getDataExtra
     * returns an empty string.
     */
    private NewsItem feedData;
    /**
     * Only read by getDataExtra, so that the click handler can restore the category the item was
     * loaded under.
     */
    private String category;

    public NativeData(NewsItem feed, String category) {
        feedData = feed;
        this.category = category;
    }

    @Override
    public int getCellType() {
        if (feedData == null) {
            return 0;
        }
        return feedData.getCellType();
    }

    @Override
    public long getGroupId() {
        if (feedData == null) {
            return 0;
        }
        return feedData.getGroupId();
    }

    @Override
    public long getCoverMode() {
        if (feedData == null) {
            return 0;
        }
        return feedData.getCoverMode();
    }

    @Override
    public String getTitle() {
        if (feedData == null) {
            return "";
        }
        // An empty or null title falls back to the ttdp_news_draw_video_text string resource
        // rather than being passed through.
        if (TextUtils.isEmpty(feedData.getTitle())) {
            return AppContext.getContext().getString(R.string.ttdp_news_draw_video_text);
        }
        return feedData.getTitle();
    }

    @Override
    public String getSource() {
        if (feedData == null) {
            return "";
        }
        return feedData.getSource();
    }

    @Override
    public String getTag() {
        if (feedData == null) {
            return "";
        }
        return feedData.getTag();
    }

    @Override
    public boolean isHasVideo() {
        if (feedData == null) {
            return false;
        }
        return feedData.hasVideo();
    }

    @Override
    public long getVideoDuration() {
        if (feedData == null) {
            return 0;
        }
        return feedData.getVideoDuration();
    }

    @Override
    public long getCommentCount() {
        if (feedData == null) {
            return 0;
        }
        return feedData.getCommentCount();
    }

    @Override
    public boolean isLike() {
        if (feedData == null) {
            return false;
        }
        return feedData.isLike();
    }

    @Override
    public boolean isFavor() {
        if (feedData == null) {
            return false;
        }
        return feedData.isFavor();
    }

    @Override
    public List<Image> getCoverImageList() {
        // Returns null, not an empty list, when there is no item; buildImageList does the same
        // when the item has no cover list.
        if (feedData == null) {
            return null;
        }
        return buildImageList();
    }

    // Encrypted JSON with a 16-character check derived from the group id appended
    @Override
    public String getDataExtra() {
        // Without raw JSON the item cannot be rebuilt later, so an empty string is returned;
        // parseFeedItem rejects empty input.
        if (feedData == null || feedData.getRawJson() == null) {
            return "";
        }
        JSONObject dataJson = JsonHelper.create();
        JsonHelper.putString(dataJson, "feed_original", feedData.getRawJson().toString());
        JsonHelper.putBoolean(dataJson, "is_like", feedData.isLike());
        JsonHelper.putBoolean(dataJson, "is_favor", feedData.isFavor());
        JsonHelper.putString(dataJson, "category", category);
        // The group id in decimal is the cipher key, e.g. group id 123 gives key "123".
        // parseFeedItem rebuilds the key from the groupId passed to handleClick, so the caller
        // must pass back the group id and extra of the same item.
        String secKey = String.valueOf(feedData.getGroupId());
        String dataUri = CipherUtils.encrypt(dataJson.toString(), secKey);
        String encryptKey = CipherUtils.hash(secKey);
        encryptKey = Base64Utils.convert(encryptKey);
        // The check must come last because parseFeedItem strips exactly the trailing 16 characters
        // before decrypting the rest.
        return dataUri + encryptKey;
    }

    private List<Image> buildImageList() {
        if (feedData == null || feedData.getCoverImages() == null) {
            return null;
        }
        List<NewsImage> newsImageList = feedData.getCoverImages();
        List<Image> imageList = new ArrayList<>();
        // Null entries are skipped, so the result can be shorter than the source, e.g. three
        // covers with one null give two images.
        for (int i = 0; i < newsImageList.size(); i++) {
            NewsImage newsImage = newsImageList.get(i);
            if (newsImage != null) {
                NativeImage image = new NativeImage();
                image.setUrl(newsImage.getUrl());
                image.setUri(newsImage.getUri());
                image.setWidth(newsImage.getWidth());
                image.setHeight(newsImage.getHeight());
                imageList.add(image);
            }
        }
        return imageList;
    }
}
