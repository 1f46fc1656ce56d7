/*
 * Binds three views of NoxiousActivity from a root view into the activity's fields, in the style
 * of ButterKnife bindings, and clears those fields again on unbind.
 */
package app.cleaner.core;

import app.widget.AdElementView;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.abhandroiding.acctsz.R;

public class NoxiousActivity_ViewBinding implements Unbinder {
    private NoxiousActivity target;

    @UiThread
    public NoxiousActivity_ViewBinding(NoxiousActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoxiousActivity_ViewBinding(NoxiousActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException when the id is absent from source; the
        // string argument is only the description used in that error.
        target.contentView = Utils.findRequiredView(source, R.id.fl_noxious_content, StringCipher.decrypt(""));
        target.mAdElementFullScreenImg = Utils.findRequiredViewAsType(source, R.id.ad_noxious_full_img, StringCipher.decrypt(""), AdElementView.class);
        target.mSplashLayoutAd = Utils.findRequiredViewAsType(source, R.id.layout_noxious_splash_ad, StringCipher.decrypt(""), FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NoxiousActivity newsTarget = this.target;
        if (newsTarget == null) {
            // Unbinding twice throws, because the first call clears target.
            throw new IllegalStateException(StringCipher.decrypt(""));
        }
        // Clearing the reference first is what makes any later unbind fail the null check above.
        this.target = null;

        newsTarget.contentView = null;
        newsTarget.mAdElementFullScreenImg = null;
        newsTarget.mSplashLayoutAd = null;
    }

    public void idleStep1() {
        for (int i = 0; i < 67; i++) {
            
        }
    }
}
