/*
 * Binds ten views of SameImgFragment into its fields in the style of ButterKnife bindings and
 * clears them on unbind. The fields cover the header, swipe layout, list, auto-select checkbox,
 * clean button, empty-data view, bottom bar and a loading group.
 */
package app.cleaner.core;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.abhandroiding.acctsz.R;
import com.airbnb.lottie.LottieAnimationView;

public class SameImgFragment_ViewBinding implements Unbinder {
    private SameImgFragment target;

    @UiThread
    public SameImgFragment_ViewBinding(SameImgFragment target) {
        // Searches from the window's decor view, so the fragment's layout must already be attached
        // there before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SameImgFragment_ViewBinding(SameImgFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is absent from source or the view
        // is not of the given class; the string argument is only the description used in that
        // error.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_same_img, StringCipher.decrypt(""), HeaderView.class);
        target.shlSameImg = Utils.findRequiredViewAsType(source, R.id.shl_same_img, StringCipher.decrypt(""), SameImgSwipeLayout.class);
        target.rvSameImg = Utils.findRequiredViewAsType(source, R.id.rv_same_img, StringCipher.decrypt(""), RecyclerView.class);
        target.mAutoSelect = Utils.findRequiredViewAsType(source, R.id.iv_same_img_filter_checkbox, StringCipher.decrypt(""), CheckBox.class);
        target.mCleanButton = Utils.findRequiredViewAsType(source, R.id.btn_same_img_clean, StringCipher.decrypt(""), Button.class);
        // These two are bound as plain View, so any widget type in the layout satisfies them.
        target.mNoDataView = Utils.findRequiredView(source, R.id.no_clean_data_view, StringCipher.decrypt(""));
        target.mButtonBottom = Utils.findRequiredView(source, R.id.button_bottom, StringCipher.decrypt(""));
        // The loading container, its caption and its Lottie animation are looked up separately,
        // and all three ids must exist in the layout.
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.ll_loading, StringCipher.decrypt(""), LinearLayout.class);
        target.mLoadingDescView = Utils.findRequiredViewAsType(source, R.id.tv_loading_desc, StringCipher.decrypt(""), TextView.class);
        target.mLoadingAnimView = Utils.findRequiredViewAsType(source, R.id.lav_loading, StringCipher.decrypt(""), LottieAnimationView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SameImgFragment target = this.target;
        if (target == null) {
            // Unbinding twice throws, because the first call clears target.
            throw new IllegalStateException(StringCipher.decrypt(""));
        }
        // Cleared before the fields so a repeated call fails fast at the check above.
        this.target = null;

        // Nulling every field drops the fragment's references to the views, so they can be
        // collected after the view goes away; any later use of these fields finds null.
        target.headerView = null;
        target.shlSameImg = null;
        target.rvSameImg = null;
        target.mAutoSelect = null;
        target.mCleanButton = null;
        target.mNoDataView = null;
        target.mButtonBottom = null;
        target.mLoadingLayout = null;
        target.mLoadingDescView = null;
        target.mLoadingAnimView = null;
    }

    public void idleStep1() {
        for (int i = 0; i < 82; i++) {
            
        }
    }
    public void idleStep2() {
        for (int i = 0; i < 95; i++) {
            
        }
    }
}
