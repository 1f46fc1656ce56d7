/*
 * Public entry point for native news data. loadNativeData starts a fetch through a fresh
 * presenter. handleClick reverses NativeData.getDataExtra with the item's group id to rebuild the
 * NewsItem, then opens the news detail page or the draw video page depending on its cell type.
 */
package com.bytedance.sdk.dp.proguard.news;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.core.bunewsdetail.NewsDetailConfig;
import com.bytedance.sdk.dp.proguard.interact.FeedItemParser;
import com.bytedance.sdk.dp.proguard.misc.Base64Utils;
import com.bytedance.sdk.dp.proguard.misc.CipherUtils;
import com.bytedance.sdk.dp.proguard.misc.DPLog;
import com.bytedance.sdk.dp.proguard.misc.JsonHelper;

import model.NewsItem;

import org.json.JSONObject;

public class NativeDataManager {

    private NativeDataManager() {
    }

    public static NativeDataManager create() {
        return new NativeDataManager();
    }

    public void loadNativeData(DPWidgetNewsParams params, IDPNativeData.DPNativeDataListener listener) {
        // A new presenter per call means its loading flag never blocks a later call made through
        // this manager.
        NativeDataPresenter presenter = new NativeDataPresenter();
        presenter.loadData(listener, params);
    }

    public void handleClick(DPWidgetNewsParams params, long groupId, String dataExtra) {
        NewsItem feed = parseFeedItem(groupId, dataExtra);
        if (feed == null) {
            return;
        }
        // Cell type 0 opens the detail page, 49 opens the draw video page, and any other type does
        // nothing.
        if (feed.getCellType() == 0) {
            openNewsDetail(params, feed);
        } else if (feed.getCellType() == 49) {
            openDrawVideo(params, feed);
        }
    }

    private void openNewsDetail(DPWidgetNewsParams params, NewsItem feed) {
        if (feed == null) {
            return;
        }
        DPLog.debug("DPNativeDataManager", "click native news item, start news detail page");
        // The category comes from the rebuilt feed, which parseFeedItem may have overwritten with
        // the category stored in the extra.
        DPNewsDetailActivity.start(NewsDetailConfig.create().
                setRelated(false, 0L).
                setFeed(feed).
                setCategory(feed.getCategory()).setWidgetParams(params));
    }

    private void openDrawVideo(DPWidgetNewsParams params, NewsItem feed) {
        DPLog.debug("DPNativeDataManager", "click native news draw video item, start draw video page");
        // Without params the player starts with empty ad ids and scene, null listeners and a fixed
        // 64.0F top padding.
        if (params == null) {
            DPDrawPlayActivity.startFromNews(feed, "", "", "", null, null, 64.0F);
        } else {
            DPDrawPlayActivity.startFromNews(feed, params.mNewsDrawAdCodeId, params.mNewsDrawNativeAdCodeId,
                    params.mScene, params.mListener, params.mAdListener, params.mReportTopPadding);
        }
    }

    // dataExtra is the encrypted JSON followed by a 16-character check derived from the group id
    private NewsItem parseFeedItem(long groupId, String dataExtra) {
        // More than 16 characters are required so that at least one character of ciphertext
        // remains once the check is removed.
        if (TextUtils.isEmpty(dataExtra) || dataExtra.length() <= 16) {
            return null;
        }

        String groupIdStr = String.valueOf(groupId);
        String encryptCheck = dataExtra.substring(dataExtra.length() - 16);
        encryptCheck = Base64Utils.convert(encryptCheck);
        String check = CipherUtils.hash(groupIdStr);
        // A non-empty check that differs from the hash of the given group id rejects the extra,
        // e.g. when a group id from a different item is passed.
        if (!TextUtils.isEmpty(encryptCheck) && !encryptCheck.equals(check)) {
            return null;
        }

        dataExtra = dataExtra.substring(0, dataExtra.length() - 16);
        // Decrypts with the same group id string that NativeData.getDataExtra used as its key.
        dataExtra = CipherUtils.decrypt(dataExtra, groupIdStr);
        JSONObject dataObj = JsonHelper.parse(dataExtra);
        boolean isLike = JsonHelper.getBoolean(dataObj, "is_like");
        boolean isFavor = JsonHelper.getBoolean(dataObj, "is_favor");
        String category = JsonHelper.getString(dataObj, "category");
        String feedStr = JsonHelper.getString(dataObj, "feed_original");
        NewsItem feed = FeedItemParser.parseItem(JsonHelper.parse(feedStr));
        // The stored like and favor flags override those parsed from the raw feed, reflecting
        // their state when getDataExtra was called.
        feed.setLike(isLike);
        feed.setFavor(isFavor);
        // An empty stored category leaves the parsed feed's own category in place.
        if (!TextUtils.isEmpty(category)) {
            feed.setCategory(category);
        }

        return feed;
    }
}
