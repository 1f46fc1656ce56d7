package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads), which no registry serves: the content
 * (CPU) feed loader; a load answers at once with an empty list, no network.
 */
public class NativeCPUManager {

    private final CPUAdListener listener;

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int code);
    }

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    public void loadAd(int pageIndex, int channelId, boolean isRefresh) {
        if (listener != null) {
            listener.onAdLoaded(new ArrayList<IBasicCPUData>());
        }
    }
}
