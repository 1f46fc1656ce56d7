package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the DP content SDK's rounded image view (com.bytedance.sdk.dp), which no registry
 * serves: a plain ImageView that keeps the corner radii it is given.
 */
public class DPRoundImageView extends ImageView {

    private final float[] radii = new float[4];

    public DPRoundImageView(Context context) {
        super(context);
    }

    public DPRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(float radius) {
        radii[0] = radii[1] = radii[2] = radii[3] = radius;
    }

    public void setCornerTopLeftRadius(float radius) {
        radii[0] = radius;
    }

    public void setCornerTopRightRadius(float radius) {
        radii[1] = radius;
    }

    public void setCornerBottomRightRadius(float radius) {
        radii[2] = radius;
    }

    public void setCornerBottomLeftRadius(float radius) {
        radii[3] = radius;
    }
}
