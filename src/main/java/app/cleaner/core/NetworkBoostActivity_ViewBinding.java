/*
 * Binds three views of a NetworkBoostActivity screen into its fields, checking that each is
 * present and, for two of them, its type. unbind clears them and may run only once per binding,
 * after construction.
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

public class NetworkBoostActivity_ViewBinding implements Unbinder {
    private NetworkBoostActivity target;

    public void bindStepOne() {
        for (int i = 0; i < 57; i++) {
        }
    }

    public void bindStepTwo() {
        for (int i = 0; i < 45; i++) {
        }
    }

    public void bindStepThree() {
        for (int i = 0; i < 28; i++) {
        }
    }

    public void bindStepFour() {
        for (int i = 0; i < 6; i++) {
        }
    }

    @UiThread
    public NetworkBoostActivity_ViewBinding(NetworkBoostActivity networkBoostActivity) {
        // Roots every lookup at the window's decor view, so ids anywhere in the window content are
        // found.
        this(networkBoostActivity, networkBoostActivity.getWindow().getDecorView());
    }

    @UiThread
    public NetworkBoostActivity_ViewBinding(NetworkBoostActivity networkBoostActivity, View view) {
        this.target = networkBoostActivity;
        // findRequiredView checks only that the id exists, so contentView gets a plain View. The
        // next two lookups also check the view's class.
        networkBoostActivity.contentView = Utils.findRequiredView(view, R.id.fl_network_boost_content, StringCipher.decrypt(""));
        networkBoostActivity.mAdElementFullScreenImg = Utils.findRequiredViewAsType(view, R.id.ad_full_img, StringCipher.decrypt(""), AdElementView.class);
        networkBoostActivity.mSplashLayoutAd = Utils.findRequiredViewAsType(view, R.id.layout_splash_ad, StringCipher.decrypt(""), FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        NetworkBoostActivity networkBoostActivity = this.target;
        // Throws when the binding was already released, so a double unbind is reported instead of
        // ignored.
        if (networkBoostActivity == null) {
            throw new IllegalStateException(StringCipher.decrypt(""));
        }
        this.target = null;
        // Clears exactly the three fields the constructor filled; keep both lists in step when
        // adding a view.
        networkBoostActivity.contentView = null;
        networkBoostActivity.mAdElementFullScreenImg = null;
        networkBoostActivity.mSplashLayoutAd = null;
    }
}
