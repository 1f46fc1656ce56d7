package app.feed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.List;

import ad.content.BaiduLoader;
import ad.content.ContentSettings;
import ad.content.DividerItemDecoration;
import ad.content.FeedAdapter;
import ad.content.FeedTab;
import ad.content.NewsRow;
import app.main.R;
import feed.FeedAd;

/**
 * One news tab of the feed: a list of news from the Baidu content source, with feed-ad rows from
 * the feed's shared ad queue.
 */
public class FeedAdFragment extends BaseFragment {

    public static final String KEY_TAB_ID = "BUNDLE_TAB_ID";
    public static final String KEY_TAB_TITLE = "BUNDLE_TAB_TITLE";
    public static final String KEY_FEED_UNIT_ID = "BUNDLE_FEED_UNIT_ID";

    public FeedFragment.FeedAdProvider adProvider;
    public RecyclerView recyclerView;
    public FeedAdapter adapter;
    public final List<ContentSettings> items = new ArrayList<>();
    public final List<FeedAd> feedAds = new ArrayList<>();
    public BaiduLoader newsLoader;

    public static FeedAdFragment newInstance(FeedTab tab, String feedUnitId, FeedFragment.FeedAdProvider provider) {
        FeedAdFragment fragment = new FeedAdFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TAB_ID, tab.getId());
        args.putString(KEY_TAB_TITLE, tab.getTitle());
        args.putString(KEY_FEED_UNIT_ID, feedUnitId);
        fragment.setArguments(args);
        fragment.adProvider = provider;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.iad_fragment_feed_ad;
    }

    @Override
    public void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.iad_rv_feed);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        adapter = new FeedAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The rows outlive the view, so the news loads once per tab, not each time the pager
        // rebuilds the page; the tab's id is its news channel.
        if (newsLoader == null) {
            newsLoader = new BaiduLoader();
            newsLoader.init(getActivity(), getArguments().getInt(KEY_TAB_ID), newsListener);
        }
        refreshAds();
    }

    /**
     * Adds the loaded news as rows after those shown; the source's dislike answer removes the
     * row at the position the row gave it.
     */
    public NativeCPUManager.CPUAdListener newsListener = new NativeCPUManager.CPUAdListener() {
        @Override
        public void onAdLoaded(List<IBasicCPUData> list) {
            if (getContext() == null || list == null) {
                return;
            }
            for (IBasicCPUData data : list) {
                NewsRow row = new NewsRow(data);
                row.setPageSize(FeedAdapter.ItemType.SMALL_IMG.ordinal());
                items.add(row);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onAdError(String msg, int code) {
            // The list keeps the rows it has.
        }

        @Override
        public void onDisLikeAdClick(int position, String reason) {
            items.remove(position);
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Asks the feed's ad queue for one more ad and adds it to the list as a feed-ad row.
     */
    public void refreshAds() {
        if (adProvider == null) {
            return;
        }
        adProvider.addListener(new FeedFragment.FeedAdListener() {
            @Override
            public void onAdLoaded(FeedAd feedAd) {
                if (getContext() == null || feedAd == null) {
                    return;
                }
                feedAds.add(feedAd);
                ContentSettings row = new ContentSettings();
                row.setPageSize(FeedAdapter.ItemType.FEED_AD.ordinal());
                items.add(0, row);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
