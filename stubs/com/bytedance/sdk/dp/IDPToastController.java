package com.bytedance.sdk.dp;

import android.content.Context;

/**
 * Stand-in for the DP content SDK's public API (com.bytedance.sdk.dp), which no registry serves:
 * a host hook that may show the SDK's toasts itself (true = handled).
 */
public interface IDPToastController {
    boolean onToast(Context context, String content);
}
