/*
 * No-op base for NativeAd.VideoController: getVideoUrl returns null and every playback command and
 * callback is ignored. A subclass overrides only the ones its player supports.
 */
package com.bytedance.sdk.dp.proguard.ad;

public abstract class BaseVideoController implements NativeAd.VideoController {
    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public void seekTo(long position) {
    }

    @Override
    public void play() {
    }

    @Override
    public void playFrom(long position) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void onError(int errorCode, int extra) {
    }

    @Override
    public void onPlayStart(long duration) {
    }

    @Override
    public void onProgress(long position, int playedLength, int buffered) {
    }
}
