/*
 * Binds the views of an ExitCleanActivity screen into its fields and later releases them. The
 * constructor looks up each required view by resource id under a root view, checks its type and
 * stores it on the activity. unbind clears the same fields and drops the activity. The calls must
 * run as construct once, then unbind at most once, since a second unbind finds no target and
 * throws.
 */
package app.cleaner.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.abhandroiding.acctsz.R;

public class ExitCleanActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so null afterwards marks the binding as
     * already released.
     */
    private ExitCleanActivity target;

    public void bindStepOne() {
        for (int i = 0; i < 29; i++) {
        }
    }

    public void bindStepTwo() {
        for (int i = 0; i < 27; i++) {
        }
    }

    @UiThread
    public ExitCleanActivity_ViewBinding(ExitCleanActivity exitCleanActivity) {
        // Uses the window's decor view as the root, so each id is searched across the whole window
        // content.
        this(exitCleanActivity, exitCleanActivity.getWindow().getDecorView());
    }

    @UiThread
    public ExitCleanActivity_ViewBinding(ExitCleanActivity exitCleanActivity, View view) {
        this.target = exitCleanActivity;
        // A required lookup throws instead of returning null when the id is missing or its view is
        // of another class, so a layout lacking any of these ids cannot be bound.
        exitCleanActivity.mContenImageView = Utils.findRequiredViewAsType(view, R.id.exit_clean_image, StringCipher.decrypt(""), ImageView.class);
        exitCleanActivity.mTitleView = Utils.findRequiredViewAsType(view, R.id.tv_exit_clean_title, StringCipher.decrypt(""), TextView.class);
        exitCleanActivity.mDescView = Utils.findRequiredViewAsType(view, R.id.exit_clean_desc, StringCipher.decrypt(""), TextView.class);
        exitCleanActivity.mToCleanBtn = Utils.findRequiredViewAsType(view, R.id.exit_clean, StringCipher.decrypt(""), TextView.class);
        exitCleanActivity.mExitView = Utils.findRequiredViewAsType(view, R.id.exit_clean_close, StringCipher.decrypt(""), ImageView.class);
        exitCleanActivity.tvCountdown = Utils.findRequiredViewAsType(view, R.id.tv_countdown, StringCipher.decrypt(""), TextView.class);
        exitCleanActivity.ivClose = Utils.findRequiredViewAsType(view, R.id.iv_close, StringCipher.decrypt(""), ImageView.class);
        exitCleanActivity.layoutAdContent = Utils.findRequiredViewAsType(view, R.id.layout_ad_content, StringCipher.decrypt(""), LinearLayout.class);
        exitCleanActivity.layoutAd = Utils.findRequiredViewAsType(view, R.id.layout_ad, StringCipher.decrypt(""), RelativeLayout.class);
        exitCleanActivity.rlCountdownLayout = Utils.findRequiredViewAsType(view, R.id.rl_countdown_layout, StringCipher.decrypt(""), RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ExitCleanActivity exitCleanActivity = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (exitCleanActivity == null) {
            throw new IllegalStateException(StringCipher.decrypt(""));
        }
        this.target = null;
        // Nulls every field the constructor set, so the activity keeps no view references after
        // unbinding. A view added to the constructor needs a matching line here.
        exitCleanActivity.mContenImageView = null;
        exitCleanActivity.mTitleView = null;
        exitCleanActivity.mDescView = null;
        exitCleanActivity.mToCleanBtn = null;
        exitCleanActivity.mExitView = null;
        exitCleanActivity.tvCountdown = null;
        exitCleanActivity.ivClose = null;
        exitCleanActivity.layoutAdContent = null;
        exitCleanActivity.layoutAd = null;
        exitCleanActivity.rlCountdownLayout = null;
    }
}
