/*
 * Animator listener that passes each animation frame, together with its owning HomeActivity, to
 * HomeActivity.onAnimate.
 */
package app.main;

import android.animation.ValueAnimator;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final HomeActivity owner;


    public AnimatorUpdateHandler(HomeActivity owner) {
        this.owner = owner;
    }

    @Override

    public final void onAnimationUpdate(ValueAnimator animation) {
        HomeActivity.onAnimate(owner, animation);
    }


}
