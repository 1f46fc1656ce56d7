package com.baidu.mobads.sdk.api;

import android.view.View;

/**
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads), which no registry serves: one content
 * item of the CPU (content) feed, with its dislike hook.
 */
public interface IBasicCPUData {

    void handleDislikeClick(View view, int position);
}
