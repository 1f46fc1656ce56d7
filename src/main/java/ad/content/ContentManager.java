/*
 * A lazily created singleton that forwards feed requests to NewsFeedLoader and news-page requests
 * to AdController. initContentConfig is the setup step: it copies fields of an AdInfo into
 * CachePrefs, where DpNewsHelper and FeedConfigRequest later read them, then calls
 * feedProvider.init and newsProvider.destroy. runOnMainThread lets callers on any thread have a
 * NewsSplashFragment refresh its list on the UI thread.
 */
package ad.content;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.feed.NewsSplashFragment;

import java.util.List;

public class ContentManager {

    public NewsFeedLoader feedProvider = new NewsFeedLoader();
    public AdController newsProvider = new AdController();

    /**
     * volatile so that the double-checked locking in getInstance never lets another thread see a
     * partly constructed object.
     */
    public volatile static ContentManager instance;

    /**
     * The unlocked null test skips locking once the instance exists. The second test inside the
     * lock stops two racing threads from each creating one.
     */
    public static ContentManager getInstance() {
        if (null == instance) {
            synchronized (ContentManager.class) {
                if (null == instance) {
                    instance = new ContentManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取新闻页面
     *
     * @param requestInfo 标识
     * @return 新闻页面
     */
    public Fragment getNewsFragment(String requestInfo) {
        return newsProvider.getFragment(requestInfo);
    }

    /**
     * 创建广告库Fragment
     *
     * @param newsListId     新闻frame的广告位id
     * @param newsDetailId   新闻详情页的广告位id
     * @param newsVideoId    新闻视频的广告位id
     */
    public Fragment getFeedFragment(String newsListId, String newsDetailId, String newsVideoId) {
        return feedProvider.createFragment(newsListId, newsDetailId, newsVideoId);
    }


    public void openNewsPage(Activity activity, String requestInfo, final AdCallbacks.EntryCallback callback) {
        newsProvider.load(activity, requestInfo, callback);
    }

    public void initNewsSdk(Context context, String activityName) {
        newsProvider.openLink(context, activityName);
    }

    public void prefetchFeed(Context context, List<String> newsChannel, final AdCallbacks.ResultCallback resultCallback) {
        feedProvider.fetchItems(context, newsChannel, resultCallback);
    }

    public void initContentConfig(Context context, AdInfo adInfo) {
        CachePrefs pref = ContentPrefs.getInstance(context).getCachePrefs();
        // Each field is stored only when non-empty, so an empty value keeps whatever was saved
        // before. The ad id becomes the connection URL and the title becomes the DU app id.
        String str = adInfo.getAdId();
        if (!TextUtils.isEmpty(str)) {
            pref.setContentSdkConnectionUrl(str);
        }

        str = adInfo.getTitle();
        if (!TextUtils.isEmpty(str)) {
            pref.setDuAppId(str);
        }

        str = adInfo.getImageUrl();
        String str2 = adInfo.getDescription();
        String str3 = adInfo.getActionUrl();
        // The three DP values are stored together or not at all. For example, an image URL and
        // description with an empty action URL store none of them and leave the earlier trio
        // intact.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str3)) {
            pref.setTtDpAppId(str);
            pref.setTtDpPartner(str2);
            pref.setTtDpSecureKey(str3);
        }

        // Called only after the prefs writes above, so both calls run after this call's settings
        // are stored.
        feedProvider.init(context);
        newsProvider.destroy(context);
    }

    public void runOnMainThread(NewsSplashFragment fragment) {
        // A Handler on the main Looper queues the refresh for the UI thread. refreshNewsList
        // therefore runs later, not before this method returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.refreshNewsList();
            }
        });
    }

    /**
     * Takes the same three-id shape as getFeedFragment but is routed to createAdFragment instead
     * of createFragment.
     */
    public Fragment getAltFeedFragment(String newsId, String s, String s1) {
        return feedProvider.createAdFragment(newsId, s, s1);
    }
}
