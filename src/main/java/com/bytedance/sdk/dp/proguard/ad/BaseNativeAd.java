/*
 * Adapter that gives every NativeAd method an empty body or a default value, so a subclass
 * overrides only what its ad source supplies. Object getters return null and numeric getters
 * return 0. Setters and registerView drop their arguments, so callers must cope with null results
 * and with listeners that never fire.
 */
package com.bytedance.sdk.dp.proguard.ad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class BaseNativeAd implements NativeAd {
    @Override
    public void destroy() {
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void showDislikeDialog(Activity activity, DislikeListener listener) {
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void setVideoStateListener(VideoStateListener listener) {
    }

    @Override
    public void setInteractionListener(AdInteractionListener listener) {
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void setDownloadListener(DownloadListener listener) {
    }

    /**
     * Binds nothing and never calls the listener, so onBindAd, onViewClick and onViewShow fire
     * only from a subclass that overrides this.
     */
    @Override
    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, ViewBindListener listener) {
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public String getButtonText() {
        return null;
    }

    /**
     * Declared here rather than in NativeAd, so it is reachable only through a BaseNativeAd
     * reference.
     */
    public List<ImageInfo> getImageList() {
        return null;
    }

    @Override
    public String getDownloadUrl() {
        return null;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public long getAppSize() {
        return 0;
    }

    @Override
    public long getVideoDuration() {
        return 0;
    }

    @Override
    public VideoController getVideoController() {
        return null;
    }

    @Override
    public Map<String, Object> getExtraData() {
        return null;
    }

    @Override
    public Bitmap getIcon() {
        return null;
    }
}
