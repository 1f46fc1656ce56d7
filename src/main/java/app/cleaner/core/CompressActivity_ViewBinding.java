/*
 * Binds the widgets of a CompressActivity layout to that activity's fields, and later releases
 * them. A constructor looks up each view by resource id under a root view and stores it on the
 * target activity. unbind clears those same fields and forgets the target. A binding must be built
 * after the activity's layout exists, and it can be unbound only once.
 */
package app.cleaner.core;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.abhandroiding.acctsz.R;
import com.airbnb.lottie.LottieAnimationView;

public class CompressActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; unbind sets it to null, which marks the binding as
     * released.
     */
    private CompressActivity target;

    /**
     * Convenience form that searches from the window's decor view, the top of the activity's view
     * tree, so every id in the content layout is reachable.
     */
    @UiThread
    public CompressActivity_ViewBinding(CompressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Resolves twenty views from source in a fixed order. ButterKnife's required lookups throw if
     * an id is missing, and the typed form also throws if the view has another class. A layout
     * lacking any of these ids therefore fails here, at bind time, instead of leaving a null
     * field. The third argument to each lookup is the description ButterKnife puts into that error
     * message.
     */
    @UiThread
    public CompressActivity_ViewBinding(CompressActivity target, View source) {
        this.target = target;

        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_compress_pictures, StringCipher.decrypt(""), HeaderView.class);
        target.mStickyHeaderLayout = Utils.findRequiredViewAsType(source, R.id.shl_compress_pictures, StringCipher.decrypt(""), SameImgSwipeLayout.class);
        target.mCompressPictureRv = Utils.findRequiredViewAsType(source, R.id.rv_compress_pictures, StringCipher.decrypt(""), RecyclerView.class);
        target.mCompressBtn = Utils.findRequiredViewAsType(source, R.id.btn_compress_pictures, StringCipher.decrypt(""), Button.class);
        // The untyped lookup returns a plain View with no class check, so this field accepts
        // whatever widget the layout declares.
        target.mNoDataView = Utils.findRequiredView(source, R.id.no_clean_data_view, StringCipher.decrypt(""));
        target.mButtonBottom = Utils.findRequiredView(source, R.id.button_bottom, StringCipher.decrypt(""));
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.ll_loading, StringCipher.decrypt(""), LinearLayout.class);
        target.mLoadingAnimView = Utils.findRequiredViewAsType(source, R.id.lav_loading, StringCipher.decrypt(""), LottieAnimationView.class);
        target.mPicturesView = Utils.findRequiredViewAsType(source, R.id.tv_pictures_size, StringCipher.decrypt(""), TextView.class);
        target.mBigPicturesView = Utils.findRequiredViewAsType(source, R.id.tv_pictures_big_size, StringCipher.decrypt(""), TextView.class);
        target.mSelectImageDataSizeView = Utils.findRequiredViewAsType(source, R.id.tv_select_iamge_size, StringCipher.decrypt(""), TextView.class);
        target.mSelectImageCb = Utils.findRequiredViewAsType(source, R.id.iv_filter_checkbox, StringCipher.decrypt(""), CheckBox.class);
        target.mCompressLayout = Utils.findRequiredViewAsType(source, R.id.view_compress_loading, StringCipher.decrypt(""), LinearLayout.class);
        target.mCompressAnim = Utils.findRequiredViewAsType(source, R.id.lav_compress_loading, StringCipher.decrypt(""), LottieAnimationView.class);
        target.mContentImage = Utils.findRequiredViewAsType(source, R.id.rv_content_iamge, StringCipher.decrypt(""), ContentImageView.class);
        target.mCompressSizeView = Utils.findRequiredViewAsType(source, R.id.tv_compress_size, StringCipher.decrypt(""), TextView.class);
        target.mCompressDescView = Utils.findRequiredViewAsType(source, R.id.tv_compress_desc, StringCipher.decrypt(""), TextView.class);
        target.mCompressNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_picture_num, StringCipher.decrypt(""), LinearLayout.class);
        target.mCompressLoadingLayout = Utils.findRequiredView(source, R.id.fl_compreess_loading, StringCipher.decrypt(""));
        target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.fl_compress_result, StringCipher.decrypt(""), FrameLayout.class);
    }

    /**
     * Sets to null every field the constructor filled, so the activity stops referencing its views
     * after teardown. Subclasses that override this must call through, as CallSuper marks.
     */
    @Override
    @CallSuper
    public void unbind() {
        CompressActivity target = this.target;
        // A second call finds target already null and throws, which keeps unbind one-shot.
        if (target == null) throw new IllegalStateException(StringCipher.decrypt(""));
        this.target = null;

        target.mHeaderView = null;
        target.mStickyHeaderLayout = null;
        target.mCompressPictureRv = null;
        target.mCompressBtn = null;
        target.mNoDataView = null;
        target.mButtonBottom = null;
        target.mLoadingLayout = null;
        target.mLoadingAnimView = null;
        target.mPicturesView = null;
        target.mBigPicturesView = null;
        target.mSelectImageDataSizeView = null;
        target.mSelectImageCb = null;
        target.mCompressLayout = null;
        target.mCompressAnim = null;
        target.mContentImage = null;
        target.mCompressSizeView = null;
        target.mCompressDescView = null;
        target.mCompressNumLayout = null;
        target.mCompressLoadingLayout = null;
        target.mResultLayout = null;
    }

    public void spin81() {
        for (int i = 0; i < 81; i++) {
        }
    }

    public void spin43() {
        for (int i = 0; i < 43; i++) {
        }
    }
}
