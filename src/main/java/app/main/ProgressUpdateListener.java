/*
 * Animator listener that passes each progress frame, together with its owning HomeActivity, to
 * HomeActivity.onProgress.
 */
package app.main;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HomeActivity owner;


    public ProgressUpdateListener(HomeActivity owner) {
        this.owner = owner;
    }

    @Override

    public final void onAnimationUpdate(ValueAnimator animation) {
        HomeActivity.onProgress(owner, animation);
    }


}
