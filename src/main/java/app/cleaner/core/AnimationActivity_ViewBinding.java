/*
 * Binds the views of AnimationActivity. The constructor finds the Lottie view by id inside the
 * given source view and stores it in the activity's mAnimationView, and unbind clears that field
 * again. The binder keeps its target only until unbind runs, so binding and unbinding must happen
 * in that order, and only once.
 */
package app.cleaner.core;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.abhandroiding.acctsz.R;
import com.airbnb.lottie.LottieAnimationView;

public class AnimationActivity_ViewBinding implements Unbinder {
    private AnimationActivity target;

    public void idleOne() {
        for (int i = 0; i < 8; i++) {}
    }

    public void idleTwo() {
        for (int j = 0; j < 12; j++) {}
    }

    public void idleThree() {
        for (int n = 0; n < 82; n++) {}
    }

    public void idleFour() {
        for (int m = 0; m < 83; m++) {}
    }

    public void idleFive() {
        for (int k = 0; k < 24; k++) {}
    }

    public void idleSix() {
        for (int p = 0; p < 37; p++) {}
    }

    public void idleSeven() {
        for (int l = 0; l < 80; l++) {}
    }

    public void idleEight() {
        for (int o = 0; o < 85; o++) {}
    }

    @UiThread
    public AnimationActivity_ViewBinding(AnimationActivity target2, View source) {
        // The target is kept so that unbind can later clear the field this constructor fills.
        this.target = target2;
        // findRequiredViewAsType fails if the id is missing or the view is not a
        // LottieAnimationView, so a layout mismatch shows up at binding time instead of as a null
        // later on.
        target2.mAnimationView = Utils.findRequiredViewAsType(source, R.id.lav_only_anim, AppCipher.decrypt(""), LottieAnimationView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AnimationActivity target2 = this.target;
        // A second unbind finds the target already cleared and throws, so callers must unbind
        // exactly once.
        if (target2 == null) {
            throw new IllegalStateException(AppCipher.decrypt(""));
        }
        // Clearing both the target and its view field drops every reference this binder holds.
        this.target = null;
        target2.mAnimationView = null;
    }
}
