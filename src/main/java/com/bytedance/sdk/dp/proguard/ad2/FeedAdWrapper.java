/*
 * Adapts a TTFeedAd to the BaseNativeAd interface so callers can read text, media, images and
 * extra data without touching the ad SDK directly. Most getters check the wrapped ad for null and
 * return an empty string, null or zero instead of throwing. The timestamp given to the constructor
 * is kept alongside the ad and reported through getAppSize. Interaction and video callbacks from
 * the SDK are forwarded to the caller's listeners, and each ad they report is wrapped anew.
 */
package com.bytedance.sdk.dp.proguard.ad2;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.proguard.ad.BaseNativeAd;
import com.bytedance.sdk.dp.proguard.ad.NativeAd.DownloadListener;
import com.bytedance.sdk.dp.proguard.ad.NativeAd.ImageInfo;
import com.bytedance.sdk.dp.proguard.ad.NativeAd.VideoController;
import com.bytedance.sdk.dp.proguard.ad.NativeAd.ViewBindListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedAdWrapper extends BaseNativeAd {
    private TTFeedAd ad;
    /**
     * Timestamp supplied at construction; the video listener passes System.currentTimeMillis()
     * here for each ad it wraps.
     */
    private long createdAt;

    public FeedAdWrapper(TTFeedAd ad, long createdAt) {
        this.ad = ad;
        this.createdAt = createdAt;
    }

    @Override
    public String getTitle() {
        if (ad == null) {
            return "";
        }
        return ad.getTitle();
    }

    @Override
    public String getDescription() {
        if (ad == null) {
            return "";
        }
        return ad.getDescription();
    }

    @Override
    public Bitmap getIcon() {
        if (ad == null) {
            return null;
        }
        return ad.getAdLogo();
    }

    @Override
    public View getAdView() {
        if (ad == null) {
            return null;
        }
        return ad.getAdView();
    }

    /**
     * Returns the construction timestamp as stored, not a value read from the ad.
     */
    @Override
    public long getAppSize() {
        return createdAt;
    }

    @Override
    public String getSource() {
        return AdHelper.getSource(ad);
    }

    /**
     * Reports the ad icon's image URL, or null when the ad or its icon is absent.
     */
    @Override
    public String getAppName() {
        if (ad != null && ad.getIcon() != null) {
            return ad.getIcon().getImageUrl();
        }
        return null;
    }

    @Override
    public String getButtonText() {
        if (ad == null) {
            return null;
        }
        return ad.getButtonText();
    }

    /**
     * Builds a new list of ImageWrapper objects on each call. It returns null, not an empty list,
     * when there are no images, so callers must null-check.
     */
    @Override
    public List<ImageInfo> getImageList() {
        if (ad == null || ad.getImageList() == null || ad.getImageList().isEmpty()) {
            return null;
        }

        List<ImageInfo> list = new ArrayList<>();
        for (TTImage image : ad.getImageList()) {
            list.add(new ImageWrapper(image));
        }
        return list;
    }

    /**
     * Prefers the video cover URL. When the cover exists but its URL is empty, it scans
     * getImageList for the first non-empty URL. When the cover image itself is null, it returns
     * null without trying the image list.
     */
    @Override
    public String getDownloadUrl() {
        String url = null;
        if (ad == null || ad.getVideoCoverImage() == null) {
            return null;
        }
        if (!TextUtils.isEmpty(ad.getVideoCoverImage().getImageUrl())) {
            return ad.getVideoCoverImage().getImageUrl();
        }
        // Fall back to the first image with a non-empty URL
        List<ImageInfo> list = getImageList();
        if (list != null && !list.isEmpty()) {
            for (ImageInfo info : list) {
                if (info != null && !TextUtils.isEmpty(info.getImageUrl())) {
                    return info.getImageUrl();
                }
            }
        }
        return url;
    }

    @Override
    public long getVideoDuration() {
        if (ad == null) {
            return 0L;
        }
        // The cast drops any fraction, so 15.7 becomes 15 and is then scaled to 15000, while 1200
        // is returned unchanged.
        long time = (long) ad.getVideoDuration();
        // Values below 1000 are treated as seconds and scaled
        if (time < 1000L) {
            time = time * 1000L;
        }
        return time;
    }

    /**
     * Returns a new FeedVideoAdWrapper on each call, or null when the ad has no custom video.
     */
    @Override
    public VideoController getVideoController() {
        if (ad != null && ad.getCustomVideo() != null) {
            return new FeedVideoAdWrapper(ad.getCustomVideo());
        }
        return null;
    }

    @Override
    public Map<String, Object> getExtraData() {
        return AdHelper.getExtraData(ad);
    }

    /**
     * Does nothing when the ad is null. Clicks go to onViewClick, creative clicks to onViewShow
     * and impressions to onBindAd, and each passes the SDK ad wrapped in a new NativeAdWrapper.
     * The listener is not null-checked, so a null listener throws only once a callback fires.
     */
    @Override
    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, ViewBindListener listener) {
        if (ad == null) {
            return;
        }

        ad.registerViewForInteraction(container, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                listener.onViewClick(view, new NativeAdWrapper(ttNativeAd));
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                listener.onViewShow(view, new NativeAdWrapper(ttNativeAd));
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                listener.onBindAd(new NativeAdWrapper(ttNativeAd));
            }
        });
    }

    /**
     * Registers nothing when either the ad or the listener is null. Video events are routed to
     * download callbacks: load to start, error codes to progress, start-play to failed, pause to
     * finished, continue to paused, progress to bytes and completion to installed. Each ad
     * argument is rewrapped with the current time.
     */
    @Override
    public void setDownloadListener(final DownloadListener listener) {
        if (ad != null && listener != null) {
            ad.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                @Override
                public void onVideoLoad(TTFeedAd ttFeedAd) {
                    listener.onDownloadStart(new FeedAdWrapper(ttFeedAd, System.currentTimeMillis()));
                }

                @Override
                public void onVideoError(int i, int i1) {
                    listener.onDownloadProgress(i, i1);
                }

                @Override
                public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
                    listener.onDownloadFailed(new FeedAdWrapper(ttFeedAd, System.currentTimeMillis()));
                }

                @Override
                public void onVideoAdPaused(TTFeedAd ttFeedAd) {
                    listener.onDownloadFinished(new FeedAdWrapper(ttFeedAd, System.currentTimeMillis()));
                }

                @Override
                public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
                    listener.onDownloadPaused(new FeedAdWrapper(ttFeedAd, System.currentTimeMillis()));
                }

                @Override
                public void onProgressUpdate(long l, long l1) {
                    listener.onDownloadBytes(l, l1);
                }

                @Override
                public void onVideoAdComplete(TTFeedAd ttFeedAd) {
                    listener.onInstalled(new FeedAdWrapper(ttFeedAd, System.currentTimeMillis()));
                }
            });
        }
    }
}
