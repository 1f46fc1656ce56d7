package com.bytedance.sdk.dp;

import android.view.View;

/**
 * Stand-in for the DP content SDK's public API (com.bytedance.sdk.dp), which no registry serves:
 * the draw (immersive video) widget parameters.
 */
public class DPWidgetDrawParams {

    public IDPDrawListener mListener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener closeListener) {
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        mListener = listener;
        return this;
    }
}
