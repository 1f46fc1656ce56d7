package ad.content;

import sdk.core.DataCallback;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.feed.NewsSplashFragment;

import java.util.List;

public class NewsFeedLoader {
    /**
     * 创建新闻 Fragment。
     *
     * @param appName         应用名称
     * @param initialVideoId  初始式视频 ID
     * @param initialNewsId   初始信息 ID
     * @return NewsSplashFragment
     */
    public NewsSplashFragment createFragment(String appName, String initialVideoId, String initialNewsId) {
        return NewsSplashFragment.newInstance(appName, initialVideoId, initialNewsId, false);
    }

    /**
     * 初始化。
     *
     * @param context Context
     */
    public void init(Context context) {
        new BaiduLoader().stop();
        new DpNewsHelper().initDpSdk(context);
    }

    /**
     * 根据 ID 列表获取新闻内容。
     *
     * @param context  Context
     * @param ids      ID 列表
     * @param callback 结果回调
     */
    public void fetchItems(Context context, List<String> ids, AdCallbacks.ResultCallback callback) {
        AdManager.getInstance().getNewsApi().fetchItems(context, ids, new DataCallback<NewsItem>() {
            @Override
            public void onCallback(int code, String msg, NewsItem data) {
                if (code == 0 && data != null) {
                    if (callback != null) {
                        AdItem adItem = AdItem.fromResponse(data);
                        callback.onResult(code, msg, adItem);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(code, msg, null);
                    }
                }
            }
        });
    }
    /**
     * 创建新闻广告 Fragment。
     *
     * @param appName         应用名称
     * @param initialVideoId  初始式视频 ID
     * @param initialNewsId   初始信息 ID
     * @return Fragment
     */
     public Fragment createAdFragment(String appName, String initialVideoId, String initialNewsId) {
        return NewsSplashFragment.newInstance(appName, initialVideoId, initialNewsId, true);
    }

}
