/*
 * Wires a feed row's dislike button. A click goes to the Baidu item's own handleDislikeClick when
 * both the item and its position were given; otherwise it opens a local popup. Picking the popup
 * entry collapses the row's container to zero height and GONE, then notifies the optional
 * listener. Binding again reverses that collapse, so recycled rows reappear. bindDislike is the
 * form without a listener.
 */
package ad.content;

import ads.core.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import util.ScreenUtils;

/**
 * 不喜欢按钮：有百度数据和位置时交给SDK处理，否则弹出自带的反馈弹窗
 **/
public class DislikePopupHelper {

    public static void bindDislike(@Nullable IBasicCPUData basicCPUData, View dislikeContainer, View dislikeBtn, @Nullable Integer itemwisetNo) {
        bindDislikeWithListener(basicCPUData, dislikeContainer, dislikeBtn, itemwisetNo, null);
    }

    public static void bindDislikeWithListener(@Nullable IBasicCPUData basicCPUData, View dislikeContainer, View dislikeBtn, @Nullable Integer itemwisetNo, DislikeListener listener) {
        // A container collapsed by an earlier popup choice still has height 0. WRAP_CONTENT must
        // be restored here, because setting VISIBLE alone would leave the row zero pixels high.
        if (dislikeContainer.getVisibility() == View.GONE) {
            dislikeContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        dislikeContainer.setVisibility(View.VISIBLE);
        dislikeBtn.setVisibility(View.VISIBLE);
        dislikeBtn.setOnClickListener(view -> {
            // Both null checks run at click time against the captured arguments. If either is
            // missing, for example a row with no Baidu item, the local popup is used.
            if (null == basicCPUData || null == itemwisetNo) {
                showDislikePopup(dislikeContainer, dislikeBtn, listener);
            } else {
                basicCPUData.handleDislikeClick(dislikeBtn, itemwisetNo);
            }
        });
    }

    public static void showDislikePopup(View dislikeContainer, View dislikeBtn, DislikeListener listener) {
        LayoutInflater mLayoutInflater = (LayoutInflater) dislikeBtn.getContext().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mLayoutInflater.inflate(R.layout.iad_content_dislike_popup, null);
        // measure(0, 0) passes unspecified size specs, so the content view has a measured size
        // before the popup is built.
        contentView.measure(0, 0);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // Focusable and outside-touchable, with a background drawable set below, so a touch
        // outside the popup or the back key dismisses it.
        popupWindow.setOutsideTouchable(true);
        Drawable drawable = dislikeBtn.getContext().getResources().getDrawable(R.drawable.iad_content_dislike_popup_bg);
        popupWindow.setBackgroundDrawable(drawable);
        // Anchors the popup under the button, offset 4 dp right and 4 dp down; dp2px converts the
        // offsets for the screen density.
        popupWindow.showAsDropDown(dislikeBtn, ScreenUtils.dp2px(dislikeBtn.getContext(), 4), ScreenUtils.dp2px(dislikeBtn.getContext(), 4));
        // The whole popup view is a single tap target. Any tap closes it and removes the row's
        // space; bindDislikeWithListener undoes that on the next bind.
        contentView.setOnClickListener(v -> {
            popupWindow.dismiss();
            dislikeContainer.getLayoutParams().height = 0;
            dislikeContainer.setVisibility(View.GONE);
            if (null != listener) listener.onDislike();
        });
    }

    public interface DislikeListener {
        void onDislike();
    }
}
