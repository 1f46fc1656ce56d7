package com.bytedance.sdk.dp.proguard.misc;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/** Touch delegate that gives a view the larger touch area of the given bounds. */
public class ExpandedTouchDelegate extends TouchDelegate {

    public ExpandedTouchDelegate(Rect bounds, View delegateView) {
        super(bounds, delegateView);
    }
}
