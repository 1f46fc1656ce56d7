/*
 * Binds three views of CleanWxActivity into its fields by id and clears them again on unbind.
 * findRequiredView throws when a view is missing, and a binding can be unbound only once.
 */
package app.cleaner.core;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import app.widget.AdElementView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.abhandroiding.acctsz.R;

/**
 * ButterKnife binding of CleanWxActivity (hand-written, as the processor would generate it).
 */
public class CleanWxActivity_ViewBinding implements Unbinder {
    private CleanWxActivity target;

    @UiThread
    public CleanWxActivity_ViewBinding(CleanWxActivity target) {
        // Looks the views up in the window's decor view, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CleanWxActivity_ViewBinding(CleanWxActivity target, View source) {
        this.target = target;
        // Throws IllegalStateException with the given message when the layout has no view with
        // this id.
        target.contentView = Utils.findRequiredView(source, R.id.fl_wx_content, AppCipher.decrypt(""));
        target.mAdElementFullScreenImg = Utils.findRequiredViewAsType(source, R.id.ad_full_img, AppCipher.decrypt(""), AdElementView.class);
        target.mSplashLayoutAd = Utils.findRequiredViewAsType(source, R.id.layout_splash_ad, AppCipher.decrypt(""), FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CleanWxActivity target = this.target;
        // The first unbind nulls target, so a second call reaches this throw.
        if (target == null) {
            throw new IllegalStateException(AppCipher.decrypt(""));
        }
        this.target = null;
        target.contentView = null;
        target.mAdElementFullScreenImg = null;
        target.mSplashLayoutAd = null;
    }
}
