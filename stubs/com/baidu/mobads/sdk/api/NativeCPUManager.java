package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads), which no registry serves: the content
 * (CPU) feed loader; a load answers at once with the plain items asked for (blank title, no images),
 * no network. A plain item's click opens nothing; its dislike answers at once through
 * onDisLikeAdClick with the position it was given, as the SDK does once a reason is picked.
 */
public class NativeCPUManager {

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

    /** Answers as many plain items as asked for (adseqNum, as the app's BaiduLoader calls it). */
    public void loadAd(int adseqId, int adseqNum, boolean isRefresh) {
        if (listener != null) {
            List<IBasicCPUData> list = new ArrayList<IBasicCPUData>();
            for (int i = 0; i < adseqNum; i++) {
                list.add(new PlainItem());
            }
            listener.onAdLoaded(list);
        }
    }

    private class PlainItem implements IBasicCPUData {

        @Override
        public String getTitle() {
            return "";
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
