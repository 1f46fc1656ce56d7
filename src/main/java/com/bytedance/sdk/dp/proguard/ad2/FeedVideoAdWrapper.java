/*
 * Implements the BaseVideoController hooks for a customizable feed video by passing each player
 * event to a reporting call on the SDK's CustomizeVideo object. This lets an app-side player
 * report playback to the ad SDK. When no video object was supplied, every method does nothing
 * except getVideoUrl, which falls back to the superclass value.
 */
package com.bytedance.sdk.dp.proguard.ad2;

import com.bytedance.sdk.dp.proguard.ad.BaseVideoController;
import com.bytedance.sdk.openadsdk.TTFeedAd;

public class FeedVideoAdWrapper extends BaseVideoController {
    private TTFeedAd.CustomizeVideo videoAd;

    public FeedVideoAdWrapper(TTFeedAd.CustomizeVideo videoAd) {
        this.videoAd = videoAd;
    }

    @Override
    public String getVideoUrl() {
        if (videoAd != null) {
            return videoAd.getVideoUrl();
        }
        // With no video object the URL comes from BaseVideoController's own implementation instead
        // of being null here.
        return super.getVideoUrl();
    }

    @Override
    public void playFrom(long positionMs) {
        if (videoAd != null) {
            videoAd.reportVideoContinue(positionMs);
        }
    }

    @Override
    public void seekTo(long progressMs) {
        if (videoAd != null) {
            videoAd.reportVideoBreak(progressMs);
        }
    }

    @Override
    public void play() {
        if (videoAd != null) {
            videoAd.reportVideoFinish();
        }
    }

    @Override
    public void pause() {
        if (videoAd != null) {
            videoAd.reportVideoAutoStart();
        }
    }

    @Override
    public void onPlayStart(long positionMs) {
        if (videoAd != null) {
            videoAd.reportVideoPause(positionMs);
        }
    }

    @Override
    public void onError(int errorCode, int extra) {
        if (videoAd != null) {
            videoAd.reportVideoStartError(errorCode, extra);
        }
    }

    @Override
    public void onProgress(long currentPlayTime, int videoDuration, int percent) {
        if (videoAd != null) {
            videoAd.reportVideoError(currentPlayTime, videoDuration, percent);
        }
    }
}
