/*
 * Hosts one of three content fragments for a news unit and shows a splash ad when the user returns
 * after a news item click or a refresh request. On start, a cached sort value lets content load at
 * once while the remote config refreshes in the background; without one, the config is fetched
 * first. loadContentByType then picks a video feed, a news list or a FeedFragment by the stored
 * platform value. needRefresh is set by item clicks and onNeedRefresh, and the next onResume
 * spends a count from the shared splash limit before launching the ad. pageListener also collapses
 * the AppBarLayout found three levels above the news container whenever an offset of 0 is
 * reported.
 */
package app.feed;

import app.main.R;
import sdk.core.DataCallback;
import app.main.SplashAdLauncher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import ad.content.AdManager;
import ad.content.ContentPrefs;
import ad.content.NewsConfig;
import ad.content.NewsPrefs;
import app.ads.AdSdk;
import logging.Logger;

/**
 * 新闻列表 + 开屏广告组合 Fragment
 *
 * <p>点击新闻后回到页面时，在次数限制内展示开屏广告。
 *
 * <p>使用示例：
 * <pre>{@code
 * NewsSplashFragment.newInstance(unitId, videoUnitId, splashUnitId, false);
 * }</pre>
 */
public class NewsSplashFragment extends BaseFragment implements View.OnClickListener {

    /** 新闻组件 id */
    public String unitId;
    /** 视频组件 id */
    public String videoUnitId;
    /** 开屏广告组件 id */
    public String splashUnitId;
    /** 是否单列 */
    public boolean isSingle;

    public static final String KEY_UNIT_ID = "BUNDLE_UNIT_ID";
    public static final String KEY_VIDEO_UNIT_ID = "BUNDLE_VIDEO_UNIT_ID";
    public static final String KEY_SPLASH_UNIT_ID = "BUNDLE_SPLASH_UNIT_ID";
    public static final String KEY_IS_SINGLE = "BUNDLE_IS_SINGLE";

    public ImageView noDataView;
    public FrameLayout newsContainer;
    /** 新闻 Fragment（FeedFragment，用于刷新入口）*/
    public FeedFragment newsFragment;

    /** 是否需要在 onResume 时尝试展示开屏广告 */
    public boolean needRefresh = false;

    /*--------  AppBarLayout 相关（处理悬浮吸顶） ----------*/
    public AppBarLayout.Behavior appBarBehavior;
    /**
     * Filled by findAppBarBehavior from the AppBarLayout's height; it stays 0 until a bar is
     * found, and while it is 0 no collapse is applied.
     */
    public int appBarHeight = 0;

    /*--------  页面切换监听 ----------*/
    public PageChangeListener pageListener = new PageChangeListener() {
        @Override
        public void onOffsetChanged(int index, int verticalOffset) {
            // Only an offset of exactly 0 triggers the collapse. The behavior is looked up again
            // on each such call, which also refreshes appBarHeight, and a negative offset of that
            // height moves the bar fully up; for example, a 180 px bar gets -180.
            if (verticalOffset == 0) {
                appBarBehavior = findAppBarBehavior();
                if (appBarBehavior != null && appBarHeight > 0) {
                    appBarBehavior.setTopAndBottomOffset(-appBarHeight);
                }
            }
        }

        @Override
        public void onNeedRefresh() {
            // Sets the same flag as an item click, so a refresh request from the FeedFragment also
            // arms the splash check in onResume.
            needRefresh = true;
        }
    };

    /*--------  自用事件监听 ----------*/
    public NewsEventListener eventListener = new NewsEventListener() {
        // Passed only to NewsListFragment, so a tapped news item arms the splash check for the
        // next onResume; refresh completion is ignored here.
        @Override
        public void onItemClick() {
            needRefresh = true;
        }

        @Override
        public void onRefreshFinish() {

        }
    };

    /** 工厂方法
     * @param unitId 新闻 id
     * @param videoUnitId 视频 id
     * @param splashUnitId 开屏 id
     * @param isSingle 是否为单列
     * @return Fragment
     * */
    public static NewsSplashFragment newInstance(String unitId, String videoUnitId,
                                                 String splashUnitId, boolean isSingle) {
        NewsSplashFragment fragment = new NewsSplashFragment();
        Bundle args = new Bundle();
        args.putString(KEY_UNIT_ID, unitId);
        args.putString(KEY_VIDEO_UNIT_ID, videoUnitId);
        args.putString(KEY_SPLASH_UNIT_ID, splashUnitId);
        args.putBoolean(KEY_IS_SINGLE, isSingle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aal_tacki;
    }

    @Override
    public void initViews(View rootView) {
        noDataView = rootView.findViewById(R.id.iad_iv_no_data);
        newsContainer = rootView.findViewById(R.id.iad_layout_news);
        noDataView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        readArgsAndLoad();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iad_iv_no_data) {
            // A retry from the empty state fetches the config again and always reloads content
            // afterwards, whether or not the fetch succeeds.
            fetchConfig(true);
        }
    }

    /**
     * 配置获取
     * @param reload 是否需要刷新内容
     */
    private void fetchConfig(boolean reload) {
        AdManager.getInstance().getNewsApi().fetchConfig(getContext(), unitId, new DataCallback<NewsConfig>() {
            @Override
            public void onCallback(int status, String msg, NewsConfig data) {
                // The response can arrive after the fragment is detached; it is then dropped,
                // since prefs and child transactions both need a context.
                if (isDetached() || getContext() == null) return;
                // Only a successful response with data overwrites the cached config; after a
                // failure the previously stored values stay in place.
                if (status == 0 && data != null) {
                    NewsPrefs prefs = ContentPrefs.getInstance(getContext()).getNewsPrefs();
                    prefs.setNewsVideoDisabled(unitId, data.isDisableVideo());
                    prefs.setNewsSubscribeDisabled(unitId, data.isEnableWechat());
                    prefs.setNewsPlatform(unitId, data.getPlatform());
                    prefs.setNewsFeedList(unitId, new Gson().toJson(data.getFeedList()));
                    prefs.setNewsIds(unitId, data.getNewsListId(), data.getNewsFirstId(),
                            data.getNewsSecondId(), data.getVideoFirstId(),
                            data.getVideoSecondId());
                    // The splash limit and its refresh time are stored without a unit id, so every
                    // unit shares one count and one window.
                    prefs.setSplashLimit(data.getNewsSplashLimit());
                    prefs.setSplashLimitRefreshTime(data.getNewsSplashRefreshTime());
                    prefs.setKsNewsPosId(unitId, data.getKsNewsPosId());
                }
                // Reload runs after failures too, so content still loads from whatever news prefs
                // already hold.
                if (reload) {
                    loadContentByType();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is cleared before the check, so one click leads to at most one splash
            // attempt, and checkSplashLimit spends a count whenever it returns true.
            needRefresh = false;
            boolean shouldAdvert = checkSplashLimit();
            if (shouldAdvert) {
                SplashAdLauncher.show(getContext(), splashUnitId);
            }
        }
    }

    /**
     * 刷新新闻列表
     */
    public void refreshNewsList() {
        NewsPrefs prefs = ContentPrefs.getInstance(getContext()).getNewsPrefs();
        int platform = prefs.getNewsPlatform(unitId);
        // newsFragment is assigned only in showNewsFragment, which loadContentByType picks for
        // every platform except 15 and 11; this method acts only when the value is 13 and that
        // fragment exists, and does nothing otherwise.
        if (13 == platform && newsFragment != null) {
            newsFragment.refreshCurrentTab();
        }
    }

    /**
     * 从新闻容器向上三层找到父布局，查找其中 AppBarLayout 的 Behavior 并记录高度
     */
    private AppBarLayout.Behavior findAppBarBehavior() {
        // Walks up exactly three levels from the news container, casting each parent to ViewGroup;
        // if any level is missing, it returns null.
        ViewGroup parent = (ViewGroup) newsContainer.getParent();
        if (parent == null) {
            return null;
        }
        ViewGroup grandParent = (ViewGroup) parent.getParent();
        if (grandParent == null) {
            return null;
        }
        ViewGroup rootLayout = (ViewGroup) grandParent.getParent();
        if (rootLayout == null) {
            return null;
        }
        int childCount = rootLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = rootLayout.getChildAt(i);
            // Only direct children of the third ancestor are searched, and their layout params are
            // cast to CoordinatorLayout.LayoutParams to reach the behavior.
            if (child instanceof AppBarLayout) {
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) child.getLayoutParams())
                        .getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    // The height is recorded as a side effect so onOffsetChanged can collapse the
                    // bar by exactly that amount.
                    appBarHeight = child.getHeight();
                    return (AppBarLayout.Behavior) behavior;
                }
            }
        }
        return null;
    }

    /**
     * 读取参数并请求远程配置
     */
    private void readArgsAndLoad() {
        unitId = getArguments().getString(KEY_UNIT_ID);
        videoUnitId = getArguments().getString(KEY_VIDEO_UNIT_ID);
        splashUnitId = getArguments().getString(KEY_SPLASH_UNIT_ID);
        isSingle = getArguments().getBoolean(KEY_IS_SINGLE, false);
        NewsPrefs prefs = ContentPrefs.getInstance(getContext()).getNewsPrefs();
        // An empty stored sort value counts as no cached config, so content waits for the fetch.
        // Otherwise cached settings render at once and the background fetch only updates prefs for
        // later loads.
        if (TextUtils.isEmpty(prefs.getNewsSort(unitId))) {
            //尚无缓存配置，拉取后再加载内容
            fetchConfig(true);
        } else {
            fetchConfig(false);
            loadContentByType();
        }
    }

    /**
     * 检查开屏广告的展示次数限制，超过刷新时间后重置计数
     * @return true表示可以展示
     */
    private boolean checkSplashLimit() {
        NewsPrefs prefs = ContentPrefs.getInstance(getContext()).getNewsPrefs();
        // Example: with a refresh time of 3600000 ms and a limit of 2, the first two checks inside
        // one window return true and the third returns false. A check made 3600000 ms or more
        // after the last reset sets the index back to 0 and restarts the window from now.
        long limitRefreshTime = prefs.getSplashLimitRefreshTime();
        final long lastIndexTime = prefs.getSplashLastTime();
        final long currentTime = System.currentTimeMillis();
        if (currentTime - lastIndexTime >= limitRefreshTime) {
            prefs.setSplashLastTime(currentTime);
            prefs.setSplashIndex(0);
        }
        Logger.log("NEWS_SPLASH", "limitRefreshTime =" + limitRefreshTime + "-isRefresh=" + (currentTime - lastIndexTime >= limitRefreshTime));
        int index = prefs.getSplashIndex();
        int limit = prefs.getSplashLimit();
        Logger.log("NEWS_SPLASH", "index =" + index + "-limit=" + limit);
        // Shows are refused once the saved index reaches the limit. Otherwise the index is
        // incremented and saved before returning true, so every allowed call counts whether or not
        // the ad actually appears.
        if (index >= limit) {
            return false;
        }
        int newIndex = index + 1;
        Logger.log("NEWS_SPLASH", "newIndex =" + newIndex);
        prefs.setSplashIndex(newIndex);
        return true;
    }


    /**
     * 显示新闻 Fragment
     */
    private void showNewsFragment() {
        // Default branch: the FeedFragment is kept in newsFragment for refreshNewsList and
        // receives pageListener for the collapse and refresh signals.
        newsFragment = FeedFragment.newInstance(unitId, videoUnitId, isSingle, pageListener);
        noDataView.setVisibility(View.GONE);
        newsContainer.setVisibility(View.VISIBLE);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.iad_layout_news, newsFragment)
                .commitAllowingStateLoss();
    }

    /**
     * 显示视频 Fragment
     */
    private void showVideoFragment() {
        VideoFeedFragment videoFragment = VideoFeedFragment.newInstance(unitId);
        noDataView.setVisibility(View.GONE);
        newsContainer.setVisibility(View.VISIBLE);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.iad_layout_news, videoFragment)
                .commitAllowingStateLoss();
    }

    private void loadContentByType() {
        // The splash config is preloaded whenever a splash unit id is set, ahead of the
        // SplashAdLauncher.show call made from onResume.
        if (!splashUnitId.isEmpty()) {
            AdSdk.SplashAds.preloadSplashConfig2(getActivity(), splashUnitId);
        }
        NewsPrefs prefs = ContentPrefs.getInstance(getContext()).getNewsPrefs();
        int platform = prefs.getNewsPlatform(unitId);
        // Platform 15 shows VideoFeedFragment, 11 shows NewsListFragment, and any other value,
        // including 13, shows FeedFragment.
        if (15 == platform) {
            showVideoFragment();
        } else if (11 == platform) {
            showNewsListFragment();
        } else {
            showNewsFragment();
        }
    }

    private void showNewsListFragment() {
        // Only this child receives eventListener; item clicks in the list reach needRefresh
        // through that listener.
        NewsListFragment newsListFragment = NewsListFragment.newInstance(unitId, eventListener);
        noDataView.setVisibility(View.GONE);
        newsContainer.setVisibility(View.VISIBLE);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.iad_layout_news, newsListFragment)
                .commitAllowingStateLoss();
    }


    /**
     * 页面切换监听接口，用于处理悬浮吸顶逻辑
     */
    public interface PageChangeListener extends FeedHost.PageChangeListener {
        /**
         * 偏移为 0 时将 AppBarLayout 收起
         */
        void onOffsetChanged(int index, int verticalOffset);

        /**
         * 标记需要刷新
         */
        void onNeedRefresh();
    }

    /**
     * 新闻内部事件监听
     */
    public interface NewsEventListener {
        /**
         * 新闻条目点击
         */
        void onItemClick();

        /**
         * 新闻刷新完成
         */
        void onRefreshFinish();
    }
}
