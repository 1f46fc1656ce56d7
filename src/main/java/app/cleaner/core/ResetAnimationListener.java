/*
 * Provides one shared listener whose end callback hands the finished ImageView to the static
 * ExitAnimator.resetAnimationEnd; no owner is involved. Its other methods only run empty loops.
 */
package app.cleaner.core;

import android.widget.ImageView;

public final class ResetAnimationListener implements AnimationCallbacks.AnimationListener {
    /**
     * The class holds no fields, so this single instance can serve every registration.
     */
    public static final ResetAnimationListener INSTANCE = new ResetAnimationListener();

    public void idleThirteen() {
        for (int i = 0; i < 13; i++) {
        }
        idleNine();
        idleNine();
    }

    public void idleFortyThree() {
        for (int i = 0; i < 43; i++) {
        }
        idleNine();
    }

    public void idleTwentyThree() {
        for (int i = 0; i < 23; i++) {
        }
        idleThirteen();
    }

    public void idleSixtyFour() {
        for (int i = 0; i < 64; i++) {
        }
    }

    public void idleTwentyOne() {
        for (int i = 0; i < 21; i++) {
        }
    }

    public void idleNine() {
        for (int i = 0; i < 9; i++) {
        }
    }

    @Override
    public final void onAnimationEnd(ImageView imageView) {
        ExitAnimator.resetAnimationEnd(imageView);
    }
}
