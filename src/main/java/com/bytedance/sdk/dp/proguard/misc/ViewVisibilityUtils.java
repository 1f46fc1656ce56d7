/*
 * Decides whether a view counts as visible: it must be shown in the hierarchy and have at least a
 * given percentage of its area on screen. isViewVisible maps any exception to false.
 */
package com.bytedance.sdk.dp.proguard.misc;

import android.graphics.Rect;
import android.view.View;

public class ViewVisibilityUtils {


    private static boolean isViewShown(View child) {
        return child != null && child.isShown();
    }

    public static boolean isViewVisible(View child, int area) {
        try {
            return checkVisibility(child, area) == 0;
        } catch (Throwable throwable) {
        }
        return false;
    }

    /**
     * 判断view是否达到面积要求
     */
    private static boolean isAreaVisible(final View view, int area) {
        if (view == null
                || view.getVisibility() != View.VISIBLE
                || view.getParent() == null) {
            return false;
        }
        final Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }

        // The long products avoid int overflow. For example, a 100×200 view with 100×120 visible
        // and area 50 gives 1,200,000 ≥ 1,000,000, so it counts as visible. A zero-size view never
        // does.
        long visibleAreaOfView = (long) rect.height() * rect.width();
        final long areaOfView = (long) view.getHeight() * view.getWidth();
        return areaOfView > 0 && visibleAreaOfView * 100 >= areaOfView * area;
    }

    /**
     * 判断view是否可见
     *
     * @return 0 可见，1 未展示，2 可见面积不足
     */
    private static int checkVisibility(View child, int percent) throws Throwable {
        if (!isViewShown(child)) {
            return 1;
        } else if (!isAreaVisible(child, percent)) {
            return 2;
        }
        return 0;
    }

}
