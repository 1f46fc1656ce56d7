package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: the
 * dislike dialog's callback.
 */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
