/*
 * Runs the end of CleanActivity's clean animation. When the animation starts it begins the number
 * counter. When it ends it stops the Lottie view, shows the result layout 1000 ms later, and
 * reveals the close image another 1000 ms after that. Both delays go through ResultLayoutRunnable
 * and CloseImageRunnable, which call back in through the static helpers.
 */
package app.cleaner.core;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

class CleanAnimatorListener implements Animator.AnimatorListener {
    public final CleanActivity activity;

    public CleanAnimatorListener(final CleanActivity activity) {
        this.activity = activity;
    }

    private void revealCloseImage() {
        // Skipped when the activity is finishing, because the delayed task can fire after the
        // screen is closing.
        if (this.activity.isFinishing()) {
             return;
        }
        this.activity.mCloseImage.setVisibility(View.VISIBLE);
    }

    private void showResultThenClose() {
        this.activity.showResultLayout();
        new Handler().postDelayed(new CloseImageRunnable(this), 1000);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        LottieAnimationView cleanLav = this.activity.mCleanLav;
        // Cancels only when the view exists and is still animating.
        boolean z = cleanLav != null && cleanLav.isAnimating();
        if (z) {
            this.activity.mCleanLav.cancelAnimation();
        }
        new Handler().postDelayed(new ResultLayoutRunnable(this), 1000);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.activity.startNumAnim();
    }

    public static void showCloseImage(CleanAnimatorListener activity) {
        activity.revealCloseImage();
    }

    public static void showResultAfterDelay(CleanAnimatorListener cleanAnimatorListener) {
        cleanAnimatorListener.showResultThenClose();
    }
}
