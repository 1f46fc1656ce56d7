/*
 * Lets a user dismiss an ad view. bindDislikeWithCallback makes the container and the dislike
 * button visible and installs a click handler on the button. When both an IBasicCPUData object and
 * an index are given, that object handles the click; otherwise the handler opens a popup below the
 * button. Tapping the popup's view closes it, collapses and hides the ad container, and calls the
 * optional callback.
 */
package app.ads;

import ad.sdk.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import display.ScreenUtils;

public class DislikeHelper {

    /**
     * 关闭回调接口，用于通知外部广告已关闭
     */
    public interface DislikeCallback {
        void onDislike();
    }

    /**
     * 显示自定义dislike弹窗
     */
    public static void showDislikePopup(View topOnAdView, View dislikeGroup, final DislikeCallback callback) {
        // 加载弹窗布局
        Context appContext = dislikeGroup.getContext().getApplicationContext();
        // Inflates with a null parent, so the popup root's own layout parameters are not applied;
        // the measure step that follows gives the view a size before it is shown.
        LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dislikeView = inflater.inflate(R.layout.iad_dislike_popup, null);

        // 设置测量规格
        dislikeView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // 创建PopupWindow
        PopupWindow dislikePopup = new PopupWindow(dislikeView, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 设置属性
        dislikePopup.setFocusable(true);
        // Together with the focusable flag and the background drawable, this lets a tap outside
        // the popup close it.
        dislikePopup.setOutsideTouchable(true);
        dislikePopup.setBackgroundDrawable(dislikeGroup.getContext().getResources().getDrawable(R.drawable.iad_dislike_popup_bg));

        // 显示弹窗在dislike按钮下方
        int px = ScreenUtils.dpToPx(dislikeGroup.getContext(), 4.0F);
        // Places the popup below the button, shifted by the same 4 dp-derived pixel count both
        // sideways and down.
        dislikePopup.showAsDropDown(dislikeGroup, px, px);

        // 设置关闭按钮点击事件
        dislikeView.setOnClickListener(v -> {
            // 关闭弹窗
            dislikePopup.dismiss();
            // 关闭广告
            topOnAdView.getLayoutParams().height = 0;
            // Zeroing the height and setting GONE together hide the ad and free its space in the
            // parent layout.
            topOnAdView.setVisibility(View.GONE);
            // 通知外部广告已关闭
            if (callback != null) {
                // The callback is optional; bindDislike passes null.
                callback.onDislike();
            }
        });
    }


    /**
     * 绑定dislike
     *
     * @param cpuAd    BasicCPUData 实例类，用于处理 dislike 点击事件（可选）
     * @param topOnView 广告容器 view，关闭广告时隐藏
     * @param dislikeView dislike按钮的 view
     * @param index     索引，与 BasicCPUData 配合使用，用于处理 dislike 点击事件（可选）
     */
    public static void bindDislike(@Nullable IBasicCPUData cpuAd, View topOnView, View dislikeView, @Nullable Integer index) {
        bindDislikeWithCallback(cpuAd, topOnView, dislikeView, index, null);
    }

    /**
     * 绑定dislike
     *
     * @param cpuAd    BasicCPUData 实例类，用于处理 dislike 点击事件（可选）
     * @param topOnView 广告容器 view，关闭广告时隐藏
     * @param dislikeView dislike按钮的 view
     * @param index     索引，与 BasicCPUData 配合使用，用于处理 dislike 点击事件（可选）
     * @param callback  关闭回调，用于通知外部广告已关闭
     */
    public static void bindDislikeWithCallback(@Nullable IBasicCPUData cpuAd, View topOnView, View dislikeView, @Nullable Integer index, final DislikeCallback callback) {
        // 确保容器可见
        if (topOnView.getVisibility() == View.GONE) {
            // Only a container found GONE gets its height reset to WRAP_CONTENT, which undoes the
            // zero height set by the popup's dismissal; a container that is already visible keeps
            // its height.
            topOnView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        topOnView.setVisibility(View.VISIBLE);

        // dislike按钮独立处理点击，打开自定义弹窗
        dislikeView.setVisibility(View.VISIBLE);
        dislikeView.setOnClickListener(v -> {
            // When both are present, the IBasicCPUData object handles the click and neither the
            // custom popup nor the callback runs. If either is null, the popup path runs.
            if (cpuAd != null && index != null) {
                cpuAd.handleDislikeClick(dislikeView, index);
            } else {
                // 如果没有BasicCPUData实例，直接显示自定义dislike弹窗
                showDislikePopup(topOnView, dislikeView, callback);
            }
        });
    }
}
