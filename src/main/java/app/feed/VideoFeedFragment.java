/*
 * Shows an immersive video feed for one unit and places full-screen video ads between its pages.
 * Video prefs hold the unit's platform, position id, ad unit id and ad interval, and fetchConfig
 * fills them from the remote feed config. A unit not yet marked preloaded waits for that fetch; a
 * preloaded one loads from cache while the fetch refreshes it. loadContentByType then attaches an
 * SDK draw widget, a PlayerFragment or a page from ContentPageLoader to the video container. For
 * the draw widget and the loader page, showInterstitial keeps a chain of full-screen ad loads
 * going, and page-change callbacks show the ad at the end of each interval block. The lifecycle
 * overrides pass pause and resume on to whichever child sits in the container.
 */
package app.feed;

import app.main.R;
import sdk.core.DataCallback;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.List;
import java.util.Map;

import ad.content.AdCallbacks;
import ad.content.AdManager;
import ad.content.ContentPageLoader;
import ad.content.ContentPrefs;
import ad.content.ContentTracker;
import ad.content.VideoAdConfig;
import ad.content.VideoPrefs;
import app.ads.AdSdk;

/**
 * 沉浸式视频信息流组件
 */
public class VideoFeedFragment extends BaseFragment {

    public static final String KEY_UNIT_ID = "BUNDLE_UNIT_ID";

    public String unitId;

    public ContentPageLoader contentPageLoader;

    public ImageView noDataView;
    public FrameLayout videoContainer;
    public ProgressBar loadingView;

    /**
     * Both page listeners read this flag: when it is true they request a new load instead of
     * showing an ad.
     */
    public boolean adFailed = false;

    /**
     * Incremented by each showInterstitial call; each load captures its own number, so an error
     * from an older load cannot mark a newer one as failed.
     */
    private int adLoadSeq = 0;

    public static VideoFeedFragment newInstance(String unitId) {
        VideoFeedFragment fragment = new VideoFeedFragment();
        Bundle args = new Bundle();
        args.putString(KEY_UNIT_ID, unitId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aal_tackq;
    }

    @Override
    public void initViews(View rootView) {
        noDataView = rootView.findViewById(R.id.iad_iv_no_data);
        loadingView = rootView.findViewById(R.id.iad_pb_loading);
        videoContainer = rootView.findViewById(R.id.iad_layout_video);
        // One loader per fragment instance, created with the views so loadFeedAdVideo can use it
        // once the config decides that path.
        contentPageLoader = new ContentPageLoader();
    }

    @Override
    public void initData() {
        initAndLoad();
    }

    private void initAndLoad() {
        unitId = getArguments().getString(KEY_UNIT_ID);
        VideoPrefs videoPrefs = ContentPrefs.getInstance(getContext()).getVideoPrefs();
        // A unit not yet marked preloaded waits for the config fetch before loading. A preloaded
        // one renders from cached prefs at once while the fetch refreshes them for later.
        if (!videoPrefs.isVideoPreloaded(unitId)) {
            //没有预缓存，重新获取并刷新
            fetchConfig(true);
        } else {
            fetchConfig(false);
            loadContentByType();
        }
    }

    /**
     * 获取广告配置
     *
     * @param reload 是否需要刷新
     */
    public void fetchConfig(final boolean reload) {
        AdManager.getInstance().getAdApi().fetchFeedConfig(getContext(), unitId, new DataCallback<VideoAdConfig>() {
            @Override
            public void onCallback(int status, String msg, VideoAdConfig data) {
                // The fetch can finish after detach; the result is then dropped, because prefs and
                // child transactions need a context.
                if (isDetached() || getContext() == null) {
                    return;
                }
                if (status == 0 && data != null) {
                    VideoPrefs videoPrefs = ContentPrefs.getInstance(getContext()).getVideoPrefs();
                    // The unit is marked preloaded only on success, so after a failed fetch the
                    // next start again waits for the fetch.
                    videoPrefs.setVideoPreloaded(unitId);
                    videoPrefs.setVideoPlatform(unitId, data.getPlatform());
                    videoPrefs.setVideoPosId(unitId, data.getVideoId());
                    videoPrefs.setFullscreenAdUnitId(unitId, data.getInterstitialUnitId());
                    videoPrefs.setFullscreenAdInterval(unitId, data.getInterstitialAdInterval());
                }
                // Reload runs after a failure too; loadContentByType then shows the no-data image
                // if no platform or position id is stored.
                if (reload) {
                    loadContentByType();
                }
            }
        });
    }

    private void loadContentByType() {
        VideoPrefs videoPrefs = ContentPrefs.getInstance(getContext()).getVideoPrefs();
        int platform = videoPrefs.getVideoPlatform(unitId);
        String posId = videoPrefs.getVideoPosId(unitId);
        //无效的ID，直接显示无数据
        if (platform == 0 || TextUtils.isEmpty(posId)) {
            noDataView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);
            return;
        }
        // The request is tracked once for all three paths. Platform 11 uses the SDK draw widget,
        // 13 uses PlayerFragment, and any other non-zero value uses the content page loader with
        // posId. posId must be non-empty even for the first two, which do not use it.
        ContentTracker.getInstance().trackRequest(getContext(), unitId, platform);
        if (11 == platform) {
            showDrawFeed(platform);
        } else if (13 == platform) {
            showPlayerFragment(platform);
        } else {
            loadFeedAdVideo(posId, platform);
        }
    }

    /**
     * 显示沉浸式视频流
     */
    private void showDrawFeed(final int platform) {
        // Records the positions where a full-screen ad was shown in this widget, so paging back to
        // such a position does not show the ad again.
        final SparseIntArray showSparseArray = new SparseIntArray();
        // Any exception while creating or attaching the widget is printed, and the no-data view
        // is then shown.
        try {
            IDPWidget drawWidget = DPSdk.factory().createDraw(
                    DPWidgetDrawParams.obtain()
                            .hideClose(true, null)
                            .listener(new IDPDrawListener() {

                                @Override
                                public void onDPRequestStart(@Nullable Map<String, Object> map) {
                                    super.onDPRequestStart(map);
                                }

                                @Override
                                public void onDPRequestSuccess(List<Map<String, Object>> list) {
                                    super.onDPRequestSuccess(list);
                                }

                                @Override
                                public void onDPRequestFail(int i, String s, @Nullable Map<String, Object> map) {
                                    super.onDPRequestFail(i, s, map);
                                }

                                @Override
                                public void onDPClickAvatar(Map<String, Object> map) {
                                    super.onDPClickAvatar(map);
                                }

                                @Override
                                public void onDPClose() {
                                    super.onDPClose();
                                }

                                @Override
                                public void onDPPageChange(int position, Map<String, Object> map) {
                                    super.onDPPageChange(position, map);
                                    // Every page change is tracked, and the ad unit id and
                                    // interval are read from prefs again each time.
                                    ContentTracker.getInstance().trackPageChange(getContext(), unitId, platform, position);
                                    final VideoPrefs videoPrefs = ContentPrefs.getInstance(getContext()).getVideoPrefs();
                                    String adUnitId = videoPrefs.getFullscreenAdUnitId(unitId);
                                    int interval = videoPrefs.getFullscreenAdInterval(unitId);
                                    // An interval of 0 turns the mid-feed ad off and also avoids a
                                    // modulo by zero below.
                                    if (interval == 0) {
                                        return;
                                    }
                                    // Matches the last page of each interval block: with interval
                                    // 3, positions 2, 5 and 8 match because each leaves remainder
                                    // 2. Positions already recorded in showSparseArray are
                                    // skipped.
                                    if (position % interval == (interval - 1)
                                            && showSparseArray.get(position) == 0) {
                                        // After a failed load nothing is shown; a fresh load is
                                        // requested and the position is left unrecorded, so a
                                        // later visit to it can still show the ad.
                                        if (adFailed) {
                                            showInterstitial(adUnitId);
                                        } else if (AdSdk.FullScreenVideoAds.isFullScreenVideoLoaded2(getActivity(), adUnitId)) {
                                            // The position is recorded before showing; when the ad
                                            // closes, onAdDismiss starts the next load.
                                            showSparseArray.append(position, 1);
                                            AdSdk.FullScreenVideoAds.showFullScreenVideo2(getActivity(), adUnitId);
                                        }
                                    }
                                }

                                @Override
                                public void onDPClickComment(Map<String, Object> map) {
                                    super.onDPClickComment(map);
                                }

                                @Override
                                public void onDPVideoContinue(Map<String, Object> map) {
                                    super.onDPVideoContinue(map);
                                }

                                @Override
                                public void onDPRefreshFinish() {
                                    super.onDPRefreshFinish();
                                }

                                @Override
                                public void onDPClickAuthorName(Map<String, Object> map) {
                                    super.onDPClickAuthorName(map);
                                }

                                @Override
                                public void onDPClickLike(boolean b, Map<String, Object> map) {
                                    super.onDPClickLike(b, map);
                                }

                                @Override
                                public void onDPVideoPlay(Map<String, Object> map) {
                                    super.onDPVideoPlay(map);
                                }

                                @Override
                                public void onDPVideoPause(Map<String, Object> map) {
                                    super.onDPVideoPause(map);
                                }

                                @Override
                                public void onDPVideoCompletion(Map<String, Object> map) {
                                    super.onDPVideoCompletion(map);
                                }

                                @Override
                                public void onDPReportResult(boolean b, Map<String, Object> map) {
                                    super.onDPReportResult(b, map);
                                }

                                @Override
                                public void onDPVideoOver(Map<String, Object> map) {
                                    super.onDPVideoOver(map);
                                }
                            })
            );
            // Reached only if createDraw did not throw; the widget's fragment then replaces any
            // earlier child in the video container.
            loadingView.setVisibility(View.GONE);
            noDataView.setVisibility(View.GONE);
            videoContainer.setVisibility(View.VISIBLE);
            ContentTracker.getInstance().trackShow(getContext(), unitId, platform);
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.iad_layout_video, drawWidget.getFragment())
                    .commitAllowingStateLoss();
            final VideoPrefs videoPrefs = ContentPrefs.getInstance(getContext()).getVideoPrefs();
            String adUnitId = videoPrefs.getFullscreenAdUnitId(unitId);
            // Starts the first full-screen load as soon as the feed is attached, so an ad can be
            // loaded by the first matching position.
            showInterstitial(adUnitId);
        } catch (Exception e) {
            e.printStackTrace();
            loadingView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            videoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 显示播放器 Fragment
     */
    private void showPlayerFragment(int platform) {
        // This path loads no full-screen ad and has no page listener, so no ads are shown between
        // its pages.
        loadingView.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        videoContainer.setVisibility(View.VISIBLE);
        ContentTracker.getInstance().trackShow(getContext(), unitId, platform);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.iad_layout_video, PlayerFragment.newInstance())
                .commitAllowingStateLoss();
    }

    /**
     * 通过内容页加载视频流
     */
    private void loadFeedAdVideo(final String posId, final int platform) {
        // A fresh array for each loader request, used the same way as in showDrawFeed.
        final SparseIntArray showSparseArray = new SparseIntArray();
        contentPageLoader.loadContentPage(getActivity(), posId, new AdCallbacks.ContentListener() {
            @Override
            public void onFragmentReady(Fragment fragment) {
                // If the loader answers after detach, only visibility is updated; no transaction
                // is committed and no ad is loaded.
                if (isDetached() || getContext() == null) {
                    loadingView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                    return;
                }
                loadingView.setVisibility(View.GONE);
                // A null fragment leaves the no-data image visible; the container's visibility is
                // not changed on this branch.
                if (fragment == null) {
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    noDataView.setVisibility(View.GONE);
                    videoContainer.setVisibility(View.VISIBLE);
                    ContentTracker.getInstance().trackShow(getContext(), unitId, platform);
                    getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.iad_layout_video, fragment)
                            .commitAllowingStateLoss();
                    //加载全屏视频广告
                    final VideoPrefs videoPrefs = ContentPrefs.getInstance(getContext()).getVideoPrefs();
                    String adUnitId = videoPrefs.getFullscreenAdUnitId(unitId);
                    showInterstitial(adUnitId);
                }
            }

            @Override
            public void onPageEnter(int position) {
                ContentTracker.getInstance().trackPageChange(getContext(), unitId, platform, position);
                final VideoPrefs videoPrefs = ContentPrefs.getInstance(getContext()).getVideoPrefs();
                String adUnitId = videoPrefs.getFullscreenAdUnitId(unitId);
                int interval = videoPrefs.getFullscreenAdInterval(unitId);
                // Same interval rule as the draw widget's onDPPageChange: 0 disables the ads, and
                // only positions at the end of each block that are not yet recorded qualify.
                if (interval == 0) {
                    return;
                }
                if (position % interval == (interval - 1)
                        && showSparseArray.get(position) == 0) {
                    if (adFailed) {
                        showInterstitial(adUnitId);
                    } else if (AdSdk.FullScreenVideoAds.isFullScreenVideoLoaded2(getActivity(), adUnitId)) {
                        showSparseArray.append(position, 1);
                        AdSdk.FullScreenVideoAds.showFullScreenVideo2(getActivity(), adUnitId);
                    }
                }
            }

            @Override
            public void onVideoPlayStart(int position) {
                //no op
            }

            @Override
            public void onVideoPlayCompleted(int position) {
                //no op
            }

            @Override
            public void onError(int code, String msg) {
                //no op
            }
        });
    }

    /**
     * 加载全屏视频广告，关闭后重新加载
     *
     * @param adUnitId adUnitId
     */
    private void showInterstitial(final String adUnitId) {
        // Stops once detached or without an activity, which also ends the reload chain that
        // onAdDismiss keeps calling.
        if (isDetached() || getActivity() == null) {
            return;
        }
        // adFailed is set when the latest load errors and cleared on onReady, and both page
        // listeners check it.
        final int loadSeq = ++adLoadSeq;
        // Each call starts a new load for the same ad unit; onAdDismiss calls back into this
        // method, so every closed ad queues the next one.
        AdSdk.FullScreenVideoAds.loadFullScreenVideo2(getActivity(), adUnitId, new app.ads.AdCallbacks.FullScreenListener() {

            @Override
            public void onReady() {
                // Clears the flag for any load that becomes ready, whatever its sequence number.
                adFailed = false;
            }

            @Override
            public void onLoaded() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdDismiss() {
                showInterstitial(adUnitId);
            }

            @Override
            public void onError(int code, String msg) {
                // Example: load 1 fails after load 2 has started; 1 differs from adLoadSeq 2, so
                // the stale error is ignored and adFailed keeps load 2's state.
                if (loadSeq == adLoadSeq) {
                    adFailed = true;
                }
            }
        });
    }

    /**
     * 同步暂停子 Fragment
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            // The child in the video container gets onPause called directly, so it pauses along
            // with this fragment; any exception is printed and ignored.
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.iad_layout_video);
            if (fragment != null) {
                fragment.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步恢复子 Fragment
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Mirrors onPause: the child in the video container is resumed directly along with
            // this fragment.
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.iad_layout_video);
            if (fragment != null) {
                fragment.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 可见性变化时同步子 Fragment 的恢复 / 暂停
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility hints also drive the child: becoming visible resumes it and becoming hidden
        // pauses it, separately from the onResume and onPause overrides above.
        super.setUserVisibleHint(isVisibleToUser);
        try {
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.iad_layout_video);
            if (fragment != null) {
                if (isVisibleToUser) {
                    fragment.onResume();
                } else {
                    fragment.onPause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
