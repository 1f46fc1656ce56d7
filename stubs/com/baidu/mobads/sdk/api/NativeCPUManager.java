package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads), which no registry serves: the content
 * (CPU) feed loader; a load answers at once with one page of plain items of the channel asked for
 * (a title naming the channel and the item, no images), no network. A plain item's click opens nothing; its dislike answers at once through
 * onDisLikeAdClick with the position it was given, as the SDK does once a reason is picked.
 */
public class NativeCPUManager {

    private static final int PAGE_SIZE = 10;

    private final CPUAdListener listener;

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int code);

        void onDisLikeAdClick(int position, String reason);
    }

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    /** Answers one page of the channel's plain items; the stand-in's page holds PAGE_SIZE items. */
    public void loadAd(int pageIndex, int channelId, boolean isRefresh) {
        if (listener != null) {
            List<IBasicCPUData> list = new ArrayList<IBasicCPUData>();
            for (int i = 1; i <= PAGE_SIZE; i++) {
                list.add(new PlainItem(channelId + " / " + ((pageIndex - 1) * PAGE_SIZE + i)));
            }
            listener.onAdLoaded(list);
        }
    }

    private class PlainItem implements IBasicCPUData {
        private final String title;

        PlainItem(String title) {
            this.title = title;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void handleClick(View view) {
        }

        @Override
        public void handleDislikeClick(View view, int position) {
            if (listener != null) {
                listener.onDisLikeAdClick(position, "");
            }
        }
    }
}
