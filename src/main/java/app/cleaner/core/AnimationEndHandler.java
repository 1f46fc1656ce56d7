/*
 * Adapts AnimationCallbacks.AnimationListener to one ExitAnimator. When an animation ends on an
 * ImageView, the callback forwards that view, together with the stored owner, to the static
 * ExitAnimator.handleEndAnimation. The remaining methods only run empty counting loops and call
 * one another, touching no state.
 */
package app.cleaner.core;

import android.widget.ImageView;

public final class AnimationEndHandler implements AnimationCallbacks.AnimationListener {
    /**
     * Set once in the constructor and handed back on each callback, so the static handler acts on
     * this animator.
     */
    public final ExitAnimator owner;

    public void stepBack() {
        pauseMinimal();
        for (int i = 0; i < 56; i++) {
        }
    }

    public void stepForward() {
        for (int i = 0; i < 80; i++) {
        }
        pauseLong();
    }

    public AnimationEndHandler(ExitAnimator exitAnimator) {
        this.owner = exitAnimator;
    }

    public void pauseLong() {
        for (int i = 0; i < 93; i++) {
        }
    }

    public void pauseMid() {
        for (int i = 0; i < 91; i++) {
        }
    }

    public void pauseTiny() {
        for (int i = 0; i < 28; i++) {
        }
    }

    public void pauseSmall() {
        for (int i = 0; i < 30; i++) {
        }
    }

    public void pauseHuge() {
        for (int i = 0; i < 98; i++) {
        }
    }

    public void pauseWide() {
        for (int i = 0; i < 92; i++) {
        }
    }

    public void pauseMinimal() {
        for (int i = 0; i < 9; i++) {
        }
    }

    @Override
    public final void onAnimationEnd(ImageView imageView) {
        ExitAnimator.handleEndAnimation(this.owner, imageView);
    }
}
