package com.bytedance.sdk.dp;

import java.util.List;

/**
 * Stand-in for the DP content SDK's public API (com.bytedance.sdk.dp), which no registry serves:
 * one native news item, its images and the load listener.
 */
public interface IDPNativeData {

    int getCellType();

    long getGroupId();

    long getCoverMode();

    String getTitle();

    String getSource();

    String getTag();

    boolean isHasVideo();

    long getVideoDuration();

    long getCommentCount();

    boolean isLike();

    boolean isFavor();

    List<Image> getCoverImageList();

    String getDataExtra();

    interface Image {
        int getWidth();

        int getHeight();

        String getUrl();

        String getUri();
    }

    abstract class DPNativeDataListener {
        public void onDPNativeDataLoad(List<IDPNativeData> list) {
        }

        public void onDPError(int code, String msg) {
        }
    }
}
