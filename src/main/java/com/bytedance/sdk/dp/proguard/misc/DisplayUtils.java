/*
 * Converts units and colors, adjusts views, and caches screen metrics in static fields that start
 * at -1. The density and size fields are filled once from the first usable context, starting with
 * the app context in the static initializer. Each later size query swaps width and height to match
 * the current orientation. The dp/sp conversions skip the cache and read system resources
 * directly.
 */
package com.bytedance.sdk.dp.proguard.misc;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;

import com.bytedance.sdk.dp.proguard.session.AppContext;

public final class DisplayUtils {

    /**
     * -1 marks a field as unset. isDisplayUnset reloads all five display fields if any of them is
     * still negative.
     */
    private static float densityValue = -1;
    private static int densityDpi = -1;
    private static float scaledDensityValue = -1;
    private static int screenWidth = -1;
    private static int screenHeight = -1;
    private static int statusBarHeight = -1;
    private static int navigationBarHeight = -1;

    static {
        ensureDisplayMetrics(AppContext.getContext());
    }

    private static boolean isDisplayUnset() {
        return densityValue < 0 || densityDpi < 0 || scaledDensityValue < 0 || screenWidth < 0
                || screenHeight < 0;
    }

    /**
     * dp转px
     */
    public static int dpToPx(float dpValue) {
        final float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest integer: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * px转dp
     */
    public static int pxToDp(float pxValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        if (density == 0) {
            density = 1;
        }
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * sp转换成px
     */
    public static int spToPx(float spValue) {
        final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        ensureDisplayMetrics(context);
        return screenWidth;
    }

    public static int getScreenHeight(Context context) {
        ensureDisplayMetrics(context);
        return screenHeight;
    }

    /**
     * 获取竖屏状态的屏幕宽度，即短边
     */
    public static int getOrientedWidth(Context context) {
        // ensureDisplayMetrics has already swapped the sizes for the orientation, so screenWidth
        // is the short side in portrait and screenHeight is the short side in landscape.
        ensureDisplayMetrics(context);

        final int orientation = context.getResources().getConfiguration().orientation;
        //默认短边是竖屏的宽度
        return orientation == Configuration.ORIENTATION_PORTRAIT ? screenWidth : screenHeight;
    }

    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.WHITE;
        }

        int result = Color.parseColor(color);
        // Color.parseColor reads a nine-character string like "#11223344" as ARGB 0x11223344.
        // Rotating the low byte to the top gives 0x44112233, so the input is treated as RGBA.
        // Invalid strings still throw from Color.parseColor.
        if (color.length() == 9) {
            result = (result << 24) | (result >>> 8);
        }
        return result;
    }

    public static String parseColorOrDefault(String color, String defColor) {
        // Any Throwable from parsing falls back to defColor, which is returned without being
        // checked.
        try {
            Color.parseColor(color);
            return color;
        } catch (Throwable ignore) {
        }
        return defColor;
    }

    /**
     * 屏蔽 WebView 的长按事件
     */
    public static void disableLongClick(WebView webView) {
        if (webView != null) {
            // The listener returns true, which consumes every long press, so the WebView's default
            // long-press handling never runs.
            webView.setLongClickable(true);
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
        }
    }

    /**
     * 获取状态栏高度
     *
     * @param context 上下文
     * @return 高度
     */
    public static int getStatusBarHeight(Context context) {
        // Only a positive value counts as cached, so a stored 0 is looked up again on the next
        // call.
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }

        if (context == null) {
            return 0;
        }
        //获取status_bar_height资源的ID
        int height = 0;
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = context.getResources().getDimensionPixelSize(resId);
        }

        if (height <= 0) {//通过反射读取系统 dimen 中的 status_bar_height
            try {
                // Fallback when the public resource lookup gives nothing: the id is read from the
                // platform's internal dimen class, and any failure leaves height at 0.
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                resId = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
                height = context.getResources().getDimensionPixelSize(resId);
            } catch (Throwable ignore) {
            }
        }
        statusBarHeight = height;
        return statusBarHeight;
    }


    private static void ensureDisplayMetrics(Context context) {
        if (context == null) {
            context = AppContext.getContext();
        }

        if (context == null) {
            return;
        }

        // Metrics are read only while some field is unset, so later calls keep the sizes from the
        // first context that reached this point.
        if (isDisplayUnset()) {
            final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            densityValue = metrics.density;
            densityDpi = metrics.densityDpi;
            scaledDensityValue = metrics.scaledDensity;
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }

        if (context.getResources() == null || context.getResources().getConfiguration() == null) {
            return;
        }

        //按当前横竖屏校正宽高
        if (context.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            // For example, a cached 2340×1080 in portrait becomes 1080×2340. This runs on every
            // call, so the cached sizes follow the last orientation seen.
            if (screenWidth > screenHeight) {
                int temp = screenWidth;
                screenWidth = screenHeight;
                screenHeight = temp;
            }
        } else {
            if (screenWidth < screenHeight) {
                int temp = screenWidth;
                screenWidth = screenHeight;
                screenHeight = temp;
            }
        }
    }

    public static void expandTouchArea(View view, int expand) {
        setTouchExpansion(view, expand, expand, expand, expand);
    }

    public static void setTouchExpansion(View view, int top, int bottom, int left, int right) {
        Rect bounds = new Rect();
        // The hit rect is in parent coordinates and is taken only once, so call this after layout.
        // The argument order is top, bottom, left, right. The new delegate replaces any delegate
        // already on the parent, and the parent must be a View.
        view.getHitRect(bounds);
        bounds.top -= top;
        bounds.bottom += bottom;
        bounds.left -= left;
        bounds.right += right;
        ExpandedTouchDelegate touchDelegate = new ExpandedTouchDelegate(bounds, view);
        ((View) view.getParent()).setTouchDelegate(touchDelegate);
    }

    private static boolean isVisibleState(int visibility) {
        return visibility == View.VISIBLE || visibility == View.GONE
                || visibility == View.INVISIBLE;
    }

    public static void setVisibilityIfChanged(View view, int visibility) {
        if (view == null) {
            return;
        }

        // Skips redundant setVisibility calls and ignores any value other than VISIBLE, INVISIBLE
        // or GONE.
        if ((view.getVisibility() != visibility) && isVisibleState(visibility)) {
            view.setVisibility(visibility);
        }
    }
}
