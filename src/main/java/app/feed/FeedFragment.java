/*
 * Shows a tabbed news feed in a ViewPager and hands out feed ads to its child pages. setupTabs
 * builds parallel lists of tabs and child fragments, links tab selection and page selection both
 * ways, and reports page changes to the host listener. adListener is handed to each
 * FeedAdFragment; listeners added through it join a first-in first-out queue, and dispatchAds
 * pairs them with fetched ads, asking the ad SDK for more when the stock runs out. Fetching stops
 * after three consecutive failures until a listener is added while no dispatch runs, and
 * onDestroyView drops both queues.
 */
package app.feed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.AdCallbacks;
import app.ads.AdSdk;
import app.core.R;
import ad.content.ContentPrefs;
import ad.content.FeedPagerAdapter;
import ad.content.FeedTab;
import util.ScreenUtils;
import feed.FeedAd;
import logging.Logger;

/**
 * 信息流fragment
 */
public class FeedFragment extends BaseFragment {

    public static final String FEED_UNIT_ID_KEY = "BUNDLE_FEED_UNIT_ID";
    public static final String VIDEO_UNIT_ID_KEY = "BUNDLE_VIDEO_UNIT_ID";

    public static final String IS_SINGLE_KEY = "BUNDLE_IS_SINGLE";

    /**
     * Always added first, so it sits at position 0 and is the only tab when isSingle is set.
     */
    public static final int HOT_TAB_ID = 1021; //热点

    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * tabs and fragments are filled in step, so index i of each, and tab position i, describe the
     * same page; a tab id of 0 marks the video page.
     */
    public List<FeedTab> tabs = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public FeedPagerAdapter pagerAdapter;
    public String feedUnitId;
    public String videoUnitId;

    //信息流广告
    public List<FeedAd> ads = Collections.synchronizedList(new ArrayList<FeedAd>());
    /**
     * Listeners waiting for an ad, served front first with one ad each; ads holds fetched ads not
     * yet handed out.
     */
    public List<FeedAdListener> pendingListeners = Collections.synchronizedList(new ArrayList<FeedAdListener>());
    /**
     * Set while an SDK request is in flight so requestFeedAd does not start a second one; cleared
     * only in onFinish.
     */
    public boolean isRequesting = false;
    public int requestCount = 1;
    public VideoFeedFragment videoFragment;
    public FeedHost.PageChangeListener feedListener;
    /**
     * 只展示一个tab
     */
    public boolean isSingle = false;

    /**
     * Consecutive onError calls. A successful load resets it, as do addListener when no dispatch
     * is running and onDestroyView. Once it reaches maxFailCount, both dispatching and requesting
     * stop.
     */
    public int failCount = 0;
    public final int maxFailCount = 3;  //最大允许的失败次数
    /**
     * Set while dispatchAds runs; addListener and the load callbacks skip calling it then, so the
     * loop is never entered twice at once.
     */
    public boolean isDispatching = false;

    public int currentPosition = 0;

    /**
     * Unit ids and the single-tab flag go into the arguments that setupTabs reads back; the
     * page-change listener is only stored on this instance, not in the bundle.
     */
    public static FeedFragment newInstance(String feedUnitId, String videoUnitId, boolean isSingle, FeedHost.PageChangeListener feedListener) {

        FeedFragment fragment = new FeedFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FEED_UNIT_ID_KEY, feedUnitId);
        bundle.putString(VIDEO_UNIT_ID_KEY, videoUnitId);
        bundle.putBoolean(IS_SINGLE_KEY, isSingle);

        fragment.setArguments(bundle);
        fragment.setFeedListener(feedListener);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aal_tadhn;
    }

    @Override
    public void initViews(View view) {
        tabLayout = view.findViewById(R.id.iad_tl_bd_news);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.iad_content_tab_menu_text_normal), ContextCompat.getColor(getContext(), R.color.iad_content_tab_menu_text_pressed));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.iad_content_tab_menu_indicator));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setSelectedTabIndicator(R.drawable.iad_content_tab_indicator);
        ViewCompat.setElevation(tabLayout, 10);

        viewPager = view.findViewById(R.id.iad_vp_bd_news);

        pagerAdapter = new FeedPagerAdapter(getChildFragmentManager());

    }


    private void setupTabs() {
        feedUnitId = getArguments().getString(FEED_UNIT_ID_KEY);
        videoUnitId = getArguments().getString(VIDEO_UNIT_ID_KEY);
        isSingle = getArguments().getBoolean(IS_SINGLE_KEY, false);

        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionAppList(true);

        tabs.add(new FeedTab(HOT_TAB_ID, "热点"));//固定

        // The video tab appears only when a video unit id is given and the stored preference for
        // this feed unit does not hide it.
        if (!isSingle) {
            boolean isShowType = ContentPrefs.getInstance(getContext()).getNewsPrefs().isVideoTabHidden(feedUnitId);
            if (!TextUtils.isEmpty(videoUnitId) && !isShowType) {
                tabs.add(new FeedTab(0, "视频"));

            }
            tabs.add(new FeedTab(1043, "健康"));

            tabs.add(new FeedTab(1080, "本地"));
            tabs.add(new FeedTab(1062, "小品"));
            tabs.add(new FeedTab(1013, "科技"));
            tabs.add(new FeedTab(1006, "财经"));

            tabs.add(new FeedTab(1035, "生活"));
            tabs.add(new FeedTab(1025, "搞笑"));

        }

        for (int i = 0; i < tabs.size(); i++) {
            FeedTab tab = tabs.get(i);
            TabLayout.Tab tabX = tabLayout.newTab();
            tabX.setCustomView(R.layout.aal_tackn);
            TextView tvTitle = tabX.getCustomView().findViewById(R.id.iad_tv_tab_title);
            tvTitle.setText(tab.getTitle());
            View dotView = tabX.getCustomView().findViewById(R.id.iad_v_tab_dot);

            tabLayout.addTab(tabX);
            // TabLayout selects the first tab added, before the selection listener below is
            // attached, so its pressed colour is set here by hand.
            if (i == 0) {
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.iad_content_tab_menu_text_pressed));
            }

            // The dot marks only the video tab; onTabSelected hides it once that tab is chosen.
            if (tab.getId() == 0) {
                videoFragment = VideoFeedFragment.newInstance(videoUnitId);
                fragments.add(videoFragment);
                dotView.setVisibility(View.VISIBLE);
            } else {
                fragments.add(FeedAdFragment.newInstance(tab, feedUnitId, adListener));
                dotView.setVisibility(View.GONE);
            }
        }

        currentPosition = 0;
        pagerAdapter.setData(tabs, fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentPosition = tab.getPosition();
                // Changing the page fires onPageSelected, which selects this same tab again; that
                // reaches only onTabReselected, so the sync does not loop.
                viewPager.setCurrentItem(currentPosition);
                TextView v = tab.getCustomView().findViewById(R.id.iad_tv_tab_title);
                v.setTextColor(ContextCompat.getColor(getContext(), R.color.iad_content_tab_menu_text_pressed));
                View dotView = tab.getCustomView().findViewById(R.id.iad_v_tab_dot);
                dotView.setVisibility(View.GONE);
                try {

                    // The video fragment is resumed or paused by hand as tabs change, so it stays
                    // resumed only while its own tab is current.
                    if (videoFragment != null) {
                        FeedTab feedTab = tabs.get(currentPosition);

                        if (feedTab.getId() == 0) {
                            videoFragment.onResume();
                        } else {
                            videoFragment.onPause();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView v = tab.getCustomView().findViewById(R.id.iad_tv_tab_title);
                v.setTextColor(ContextCompat.getColor(getContext(), R.color.iad_content_tab_menu_text_normal));

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.getTabAt(position).select();
                //返回界面(父界面)当前选中要显示的内容
                if (feedListener != null) {
                    FeedTab feedTab = tabs.get(position);
                    if (feedTab == null) return;
                    feedListener.onOffsetChanged(position, feedTab.getId());
                }

            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setVisibility(isSingle ? View.GONE : View.VISIBLE);

    }


    @Override
    public void initData() {
        setupTabs();
    }

    public void setFeedListener(FeedHost.PageChangeListener feedListener) {
        this.feedListener = feedListener;
    }

    /**
     * Each added listener waits for one ad. Adding resets failCount and starts a dispatch unless
     * one is already running; in that case the listener stays queued for the running or a later
     * dispatch.
     */
    public FeedAdProvider adListener = new FeedAdProvider() {
        @Override
        public void addListener(FeedAdListener listener) {
            if (listener == null) return;
            pendingListeners.add(listener);
            if (!isDispatching) {
                failCount = 0;
                dispatchAds();
            }
        }

        @Override
        public void onAdsExhausted() {
            if (feedListener != null) {
                feedListener.onNeedRefresh();
            }
        }
    };

    /**
     * Hands the front ad to the front listener until either runs out or the fail limit is hit.
     * Example: with 3 listeners and 2 ads, two are served, the third finds ads empty, a request
     * starts and the loop breaks; the load callbacks call dispatchAds again to serve it. When
     * detached, everything stays queued.
     */
    private void dispatchAds() {
        if (isDetached() || getContext() == null) {
            Logger.log("Feed-returnFeedAd isDetached = " + isDetached());
            return;
        }

        isDispatching = true;

        Logger.log("Feed-returnFeedAd-callback-bef:listenerSize =" + pendingListeners.size() + "-adSize=" + ads.size());

        while (!pendingListeners.isEmpty() && failCount < maxFailCount) {
            if (ads.isEmpty()) {
                requestFeedAd();
                break;
            }

            // The listener is removed only after its callback, so anything it appends goes to the
            // end and index 0 still names it.
            pendingListeners.get(0).onAdLoaded(ads.get(0));
            pendingListeners.remove(0);
            ads.remove(0);
        }
        Logger.log("Feed-returnFeedAd-callback-aft:listenerSize =" + pendingListeners.size() + "-adSize=" + ads.size());

        isDispatching = false;
    }

    private void requestFeedAd() {
        if (isRequesting || failCount >= maxFailCount) {
            return;
        }

        Logger.log("Feed-requestFeedAd");
        isRequesting = true;
        int width = ScreenUtils.getScreenWidth(getActivity());
        // Ad width is the screen width in dp less 10, and height is width / 1.78; for example, 360
        // dp gives 350 by about 196.6.
        float expressWidth = ScreenUtils.pxToDp(getActivity(), width) - 10;

        AdSdk.FeedAds.loadFeed2(getActivity(), feedUnitId, requestCount, expressWidth, (float) (expressWidth / 1.78),
                new AdCallbacks.FeedListener() {

                    @Override
                    public void onLoaded(List<FeedAd> list) {
                        Logger.log("Feed-requestFeedAd-onLoaded");
                        // Any successful callback clears the failure streak, even if the list is
                        // empty or the fragment is detached.
                        failCount = 0;
                        if (isDetached() || list == null || list.isEmpty()) {
                            Logger.log("Feed-requestFeedAd-onLoaded isDetached = " + isDetached() + ", ads = " + list);
                            return;
                        }

                        Logger.log("Feed-requestFeedAd-onLoaded isBegin = " + isDispatching);


                        // New ads join the stock; if no dispatch is running they are handed out
                        // now, otherwise they wait for the next dispatch.
                        ads.addAll(list);

                        if (!isDispatching) {
                            dispatchAds();
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        Logger.log("Feed-requestFeedAd-onError");
                        failCount++;
                    }

                    @Override
                    public void onFinish() {
                        Logger.log("Feed-requestFeedAd-onFinish");
                        // Clearing the flag here lets the follow-up dispatch start another request
                        // if listeners still wait and the fail limit is not reached.
                        isRequesting = false;
                        if (!isDispatching) {
                            dispatchAds();
                        }
                    }
                });


        requestCount++;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the SDK's ads for this unit and empties both queues, so waiting listeners are
        // dropped without a callback.
        AdSdk.FeedAds.destroy(getActivity(), feedUnitId);

        pendingListeners.clear();
        ads.clear();
        failCount = 0;
    }

    public void refreshCurrentTab() {
        if (pagerAdapter != null && pagerAdapter.getCount() > currentPosition) {
            Fragment fragment = pagerAdapter.getItem(currentPosition);
            if (fragment instanceof FeedAdFragment) {
                ((FeedAdFragment) fragment).refreshAds();
            }

        }
    }

    /**
     * Contract given to child pages: request one ad per listener, or, through onAdsExhausted,
     * trigger the host's onNeedRefresh.
     */
    public interface FeedAdProvider {
        void addListener(FeedAdListener listener);

        void onAdsExhausted();
    }

    public interface FeedAdListener {
        void onAdLoaded(FeedAd feedAd);
    }
}
