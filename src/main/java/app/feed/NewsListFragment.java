/*
 * Shows a news list built by DpNewsHelper as a child fragment, or a tappable no-data image when
 * the helper returns nothing. initData reads the unit id from the arguments and creates the
 * helper. loadNews then reads the per-unit feed and video ids from news prefs, asks the helper for
 * a fragment and swaps it into the news container. The helper's item-click and refresh-finish
 * callbacks are tracked and forwarded to the NewsEventListener given to newInstance.
 */
package app.feed;

import app.main.R;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.IDPNewsListener;

import java.util.Map;

import ad.content.ContentPrefs;
import ad.content.ContentTracker;
import ad.content.DpNewsHelper;
import ad.content.NewsPrefs;

/**
 * 新闻列表组件
 */
public class NewsListFragment extends BaseFragment {

    public static final String KEY_UNIT_ID = "BUNDLE_UNIT_ID";

    public String unitId;

    public DpNewsHelper newsProvider;

    public FrameLayout newsContainer;
    public ImageView noDataView;

    /**
     * Set by newInstance through setEventListener rather than stored in the arguments bundle, so
     * it may be null; both helper callbacks check it before forwarding.
     */
    public NewsSplashFragment.NewsEventListener eventListener;

    public static NewsListFragment newInstance(String unitId, NewsSplashFragment.NewsEventListener listener) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_UNIT_ID, unitId);
        fragment.setArguments(args);
        fragment.setEventListener(listener);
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
        // Tapping the no-data image reruns loadNews with the same unitId and newsProvider, so a
        // retry depends on readArgsAndLoad having already run.
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadNews();
            }
        });
    }

    @Override
    public void initData() {
        readArgsAndLoad();
    }

    private void readArgsAndLoad() {
        unitId = getArguments().getString(KEY_UNIT_ID);
        newsProvider = new DpNewsHelper();
        loadNews();
    }

    private void loadNews() {
        // Both views are switched to the loading state first; the value returned by
        // createNewsFragment then decides which one stays visible.
        noDataView.setVisibility(View.GONE);
        newsContainer.setVisibility(View.VISIBLE);
        final NewsPrefs newsPrefs = ContentPrefs.getInstance(getContext()).getNewsPrefs();
        String feedId = newsPrefs.getNewsListId(unitId);
        String firstId = newsPrefs.getNewsFirstId(unitId);
        String secondId = newsPrefs.getNewsSecondId(unitId);
        String videoFirstId = newsPrefs.getVideoFirstId(unitId);
        String videoSecondId = newsPrefs.getVideoSecondId(unitId);
        Fragment fragment = newsProvider.createNewsFragment(getContext(), feedId, firstId,
                secondId, videoFirstId, videoSecondId, new IDPNewsListener() {

                    @Override
                    public void onDPNewsItemClick(Map<String, Object> map) {
                        super.onDPNewsItemClick(map);
                        if (eventListener != null) {
                            eventListener.onItemClick();
                        }
                    }

                    @Override
                    public void onDPRefreshFinish() {
                        super.onDPRefreshFinish();
                        // Each finished refresh is tracked for this unit with the fixed value 11
                        // before the host listener is told.
                        ContentTracker.getInstance().trackRefresh(getContext(), unitId, 11);
                        if (eventListener != null) {
                            eventListener.onRefreshFinish();
                        }
                    }
                });
        // A null fragment means the helper built no list; the no-data image is shown so the user
        // can tap it to retry.
        if (fragment == null) {
            noDataView.setVisibility(View.VISIBLE);
            newsContainer.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            newsContainer.setVisibility(View.VISIBLE);
            ContentTracker.getInstance().trackLoad(getContext(), unitId, 11);
            // replace drops any list fragment left in the container by an earlier attempt, and
            // commitAllowingStateLoss lets the swap go through even after the host has saved its
            // state.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.iad_layout_news, fragment)
                    .commitAllowingStateLoss();
        }
    }

    public void setEventListener(NewsSplashFragment.NewsEventListener listener) {
        this.eventListener = listener;
    }
}
