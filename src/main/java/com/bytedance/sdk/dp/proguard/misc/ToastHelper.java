/*
 * Shows a text toast through DPToast, optionally anchored to a view, and cancels an activity's
 * toasts. All three convenience methods center the toast with no offset. Two of them let the host
 * controller from ApiConfig take the toast first, and one skips it.
 */
package com.bytedance.sdk.dp.proguard.misc;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.bytedance.sdk.dp.IDPToastController;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.session.ApiConfig;
import com.bytedance.sdk.dp.proguard.toast.DPToast;

public class ToastHelper {
    private static int lastToastId = -1;

    public static void cancelActivityToasts(Context context) {
        try {
            if (context instanceof Activity) {
                // Only an Activity context has toasts to cancel here; other contexts are ignored.
                DPToast.cancel((Activity) context);
            }
        } catch (Throwable ignore) {
        }
    }

    public static void showToastAt(Context context, View targetView,
                                   int gravity, int x, int y,
                                   String content, boolean bypassController) {
        // a host-supplied controller may consume the toast unless bypassed
        if (!bypassController) {
            IDPToastController controller = ApiConfig.toastController;
            if (controller != null && controller.onToast(context, content)) {
                return;
            }
        }
        try {
            // Shown for 3500 ms with the text in the toast tip view; a null anchor is passed on
            // unchanged, and any failure is swallowed so showing a toast can't throw to the
            // caller.
            DPToast.make(context)
                    .anchor(targetView)
                    .text(R.id.ttdp_toast_tip, content)
                    .duration(3500)
                    .gravity(gravity, x, y)
                    .show();
        } catch (Throwable ignore) {
        }
    }

    public static void showViewToast(Context context, View view, String content) {
        showToastAt(context, view, Gravity.CENTER, 0, 0, content, false);
    }

    public static void showTextToast(Context context, String content) {
        showToastAt(context, null, Gravity.CENTER, 0, 0, content, false);
    }

    public static void showTextToastSkipController(Context context, String content) {
        showToastAt(context, null, Gravity.CENTER, 0, 0, content, true);
    }
}
