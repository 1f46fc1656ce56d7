/*
 * Binds fourteen views of a SpeedOptimizeActivity screen into its fields and releases them on
 * unbind. Unlike the other bindings here, it offers only the constructor that takes an explicit
 * root, so the caller chooses the view the ids are searched under. Two animation views, nine text
 * views and one RelativeLayout are looked up with a type check, and two views as plain Views.
 * Construct once, then unbind once, since unbind throws if the binding was already released.
 */
package app.cleaner.core;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.abhandroiding.acctsz.R;
import com.airbnb.lottie.LottieAnimationView;

public class SpeedOptimizeActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the binding was already released.
     */
    private SpeedOptimizeActivity target;

    public void bindStepOne() {
        for (int i = 0; i < 54; i++) {
        }
    }

    public void bindStepTwo() {
        for (int i = 0; i < 27; i++) {
        }
    }

    public void bindStepThree() {
        for (int i = 0; i < 100; i++) {
        }
    }

    public void bindStepFour() {
        for (int i = 0; i < 43; i++) {
        }
    }

    public void bindStepFive() {
        for (int i = 0; i < 30; i++) {
        }
    }

    @UiThread
    public SpeedOptimizeActivity_ViewBinding(SpeedOptimizeActivity speedOptimizeActivity, View view) {
        // Each lookup below throws if its id is absent from the given root. In that case the
        // fields assigned before the failing one stay set.
        this.target = speedOptimizeActivity;
        speedOptimizeActivity.mFirstAnim = Utils.findRequiredViewAsType(view, R.id.first_anim, StringCipher.decrypt(""), LottieAnimationView.class);
        speedOptimizeActivity.mSecondAnim = Utils.findRequiredViewAsType(view, R.id.second_anim, StringCipher.decrypt(""), LottieAnimationView.class);
        // Plain View lookups check only presence, so these two ids may be any view type in the
        // layout.
        speedOptimizeActivity.mAnimText1 = Utils.findRequiredView(view, R.id.anim_text1, StringCipher.decrypt(""));
        speedOptimizeActivity.mAnimText2 = Utils.findRequiredView(view, R.id.anim_text2, StringCipher.decrypt(""));
        speedOptimizeActivity.mCurSpeedText = Utils.findRequiredViewAsType(view, R.id.cur_speed_text, StringCipher.decrypt(""), TextView.class);
        speedOptimizeActivity.mSpeedUnit = Utils.findRequiredViewAsType(view, R.id.speed_unit, StringCipher.decrypt(""), TextView.class);
        speedOptimizeActivity.mOptimizeSize = Utils.findRequiredViewAsType(view, R.id.optimize_size_text, StringCipher.decrypt(""), TextView.class);
        speedOptimizeActivity.mOptimize = Utils.findRequiredViewAsType(view, R.id.optimize_size, StringCipher.decrypt(""), TextView.class);
        speedOptimizeActivity.mCurSpeed = Utils.findRequiredViewAsType(view, R.id.cur_speed, StringCipher.decrypt(""), TextView.class);
        speedOptimizeActivity.mCurUnit = Utils.findRequiredViewAsType(view, R.id.cur_speed_unit, StringCipher.decrypt(""), TextView.class);
        speedOptimizeActivity.mOptimizeDesc1 = Utils.findRequiredViewAsType(view, R.id.optimize_desc1, StringCipher.decrypt(""), TextView.class);
        speedOptimizeActivity.mOptimizeDesc2 = Utils.findRequiredViewAsType(view, R.id.optimize_desc2, StringCipher.decrypt(""), TextView.class);
        speedOptimizeActivity.mLayout = Utils.findRequiredViewAsType(view, R.id.view_layout, StringCipher.decrypt(""), RelativeLayout.class);
        speedOptimizeActivity.mBestText = Utils.findRequiredViewAsType(view, R.id.best_text, StringCipher.decrypt(""), TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SpeedOptimizeActivity speedOptimizeActivity = this.target;
        if (speedOptimizeActivity == null) {
            // Rejects a second unbind, since the first one already cleared the target.
            throw new IllegalStateException(StringCipher.decrypt(""));
        }
        this.target = null;
        // Clears each of the fourteen fields bound in the constructor. A view added there needs a
        // matching line here, or the activity keeps a reference to it.
        speedOptimizeActivity.mFirstAnim = null;
        speedOptimizeActivity.mSecondAnim = null;
        speedOptimizeActivity.mAnimText1 = null;
        speedOptimizeActivity.mAnimText2 = null;
        speedOptimizeActivity.mCurSpeedText = null;
        speedOptimizeActivity.mSpeedUnit = null;
        speedOptimizeActivity.mOptimizeSize = null;
        speedOptimizeActivity.mOptimize = null;
        speedOptimizeActivity.mCurSpeed = null;
        speedOptimizeActivity.mCurUnit = null;
        speedOptimizeActivity.mOptimizeDesc1 = null;
        speedOptimizeActivity.mOptimizeDesc2 = null;
        speedOptimizeActivity.mLayout = null;
        speedOptimizeActivity.mBestText = null;
    }
}
