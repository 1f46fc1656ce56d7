package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a feed
 * ad, with the video hooks the project calls.
 */
public interface TTFeedAd extends TTNativeAd {

    String getTitle();

    String getButtonText();

    String getDescription();

    Bitmap getAdLogo();

    View getAdView();

    TTImage getIcon();

    List<TTImage> getImageList();

    TTImage getVideoCoverImage();

    double getVideoDuration();

    CustomizeVideo getCustomVideo();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    void setVideoAdListener(VideoAdListener listener);

    interface CustomizeVideo {
        String getVideoUrl();

        void reportVideoContinue(long position);

        void reportVideoBreak(long position);

        void reportVideoFinish();

        void reportVideoAutoStart();

        void reportVideoPause(long position);

        void reportVideoStartError(int errorCode, int extra);

        void reportVideoError(long position, int errorCode, int extra);
    }

    interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }
}
