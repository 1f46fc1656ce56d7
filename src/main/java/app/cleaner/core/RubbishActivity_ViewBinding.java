/*
 * Binds three views of RubbishActivity into its fields by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. The Utils lookups throw when an id is
 * missing, so binding either fills every field or fails.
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
 * ButterKnife binding of RubbishActivity (hand-written, as the processor would generate it).
 */
public class RubbishActivity_ViewBinding implements Unbinder {
    private RubbishActivity target;

    @UiThread
    public RubbishActivity_ViewBinding(RubbishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RubbishActivity_ViewBinding(RubbishActivity target, View source) {
        this.target = target;
        target.contentView = Utils.findRequiredView(source, R.id.fl_rubbish_content, AppCipher.decrypt(""));
        target.mAdElementFullScreenImg = Utils.findRequiredViewAsType(source, R.id.ad_full_img, AppCipher.decrypt(""), AdElementView.class);
        target.mSplashLayoutAd = Utils.findRequiredViewAsType(source, R.id.layout_splash_ad, AppCipher.decrypt(""), FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RubbishActivity target = this.target;
        // A second unbind throws instead of passing silently, since the first one cleared target.
        if (target == null) {
            throw new IllegalStateException(AppCipher.decrypt(""));
        }
        this.target = null;
        target.contentView = null;
        target.mAdElementFullScreenImg = null;
        target.mSplashLayoutAd = null;
    }
}
