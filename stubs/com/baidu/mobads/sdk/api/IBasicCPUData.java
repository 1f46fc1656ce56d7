package com.baidu.mobads.sdk.api;

import android.view.View;

/**
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads), which no registry serves: one content
 * item of the CPU (content) feed, with its title, click and dislike hooks.
 */
public interface IBasicCPUData {

    String getTitle();

    void handleClick(View view);

    void handleDislikeClick(View view, int position);
}
