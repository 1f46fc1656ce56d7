/*
 * Contract for a loaded native ad. Getters expose its text, icon, app download details, video
 * duration and extra data. Nested interfaces cover video control, image info and callbacks for
 * view binding, interaction, the dislike dialog, video state and downloads. Listeners reach an
 * implementation only through the setters, registerView and showDislikeDialog, and which callbacks
 * fire, and when, is up to that implementation.
 */
package com.bytedance.sdk.dp.proguard.ad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface NativeAd {

    void destroy();

    /**
     * 广告标题
     */
    String getTitle();

    /**
     * 广告描述
     */
    String getDescription();

    /**
     * 广告来源
     */
    String getSource();

    /**
     * 广告动作按钮
     */
    String getButtonText();

    /**
     * 广告图标
     */
    Bitmap getIcon();

    /**
     * 下载链接
     */
    String getDownloadUrl();

    /**
     * app 名称
     */
    String getAppName();

    /**
     * app 规模
     */
    long getAppSize();

    /**
     * 视频时长
     */
    long getVideoDuration();

    VideoController getVideoController();

    void setVideoStateListener(VideoStateListener listener);

    void setInteractionListener(AdInteractionListener listener);

    View getAdView();

    void setDownloadListener(DownloadListener listener);

    /**
     * The container is passed with two separate view lists. The listener receives the bind and
     * each view's click and show, with the ad passed back each time.
     */
    void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, ViewBindListener listener);

    void showDislikeDialog(Activity activity, DislikeListener listener);

    Map<String, Object> getExtraData();

    /**
     * Mixes commands sent to the player (seek, play, pause, playFrom) with notifications about
     * playback (progress, error, start).
     */
    interface VideoController {

        /**
         * 获取视频 URL
         */
        String getVideoUrl();

        void seekTo(long duration);

        void play();

        void pause();

        void playFrom(long playedLength);

        void onProgress(long duration, int playedLength, int byteLoadedRate);

        void onError(int what, int extra);

        void onPlayStart(long duration);
    }

    interface ImageInfo {

        /**
         * 图片链接
         */
        String getImageUrl();
    }

    interface ViewBindListener {
        void onBindAd(NativeAd ad);

        void onViewClick(View v, NativeAd ad);

        void onViewShow(View v, NativeAd ad);
    }

    interface AdInteractionListener {
        void onAdClick();

        void onAdShow();
    }

    /**
     * position and option identify the entry chosen in the dislike dialog, while onDialogShow and
     * onDialogDismiss mark when the dialog appears and goes away.
     */
    interface DislikeListener {
        void onDislikeSelected(int position, String option);

        void onDialogShow();

        void onDialogDismiss();
    }

    interface VideoStateListener {

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoComplete();

        void onVideoRelease();

        void onVideoReplay();

        void onVideoProgress(long curPosition, long videoLength);

        void onVideoError(int what, int extra);
    }

    interface DownloadListener {
        void onDownloadStart(NativeAd ad);

        void onDownloadPaused(NativeAd ad);

        void onInstalled(NativeAd ad);

        void onDownloadFailed(NativeAd ad);

        void onDownloadFinished(NativeAd ad);

        /**
         * Progress comes in two forms: an int total with a percent, and a long byte total with the
         * current byte count.
         */
        void onDownloadProgress(int total, int percent);

        void onDownloadBytes(long total, long current);
    }
}
