package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the DP content SDK's public API (com.bytedance.sdk.dp), which no registry serves:
 * a content widget and its page.
 */
public interface IDPWidget {

    Fragment getFragment();
}
