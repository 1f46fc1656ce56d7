/*
 * Relays every ValueAnimator frame update to the static ExitAnimator.handleAnimatorUpdate. The
 * ExitAnimator given at construction is passed as the first argument, so the static method can act
 * on that instance. The other methods run empty loops and chain into one another without reading
 * or writing fields.
 */
package app.cleaner.core;

import android.animation.ValueAnimator;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final ExitAnimator owner;

    public void waitNineteen() {
        for (int i = 0; i < 19; i++) {
        }
        waitFortyTwo();
    }

    /**
     * Calls waitFiftyEight first. That call reaches waitSeventyFour, waitSixtySix, waitNineteen
     * and waitFortyTwo before this loop runs.
     */
    public void waitFifty() {
        waitFiftyEight();
        for (int i = 0; i < 50; i++) {
        }
    }

    public void waitFiftyEight() {
        waitSeventyFour();
        for (int i = 0; i < 58; i++) {
        }
    }

    public void waitSeventyFour() {
        for (int i = 0; i < 74; i++) {
        }
        waitSixtySix();
        waitNineteen();
    }

    public AnimatorUpdateHandler(ExitAnimator exitAnimator) {
        this.owner = exitAnimator;
    }

    public void waitThirtySeven() {
        for (int i = 0; i < 37; i++) {
        }
    }

    public void waitSixtySix() {
        for (int i = 0; i < 66; i++) {
        }
    }

    public void waitFortyTwo() {
        for (int i = 0; i < 42; i++) {
        }
    }

    public void waitNinety() {
        for (int i = 0; i < 90; i++) {
        }
    }

    public void waitSixtySeven() {
        for (int i = 0; i < 67; i++) {
        }
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ExitAnimator.handleAnimatorUpdate(this.owner, valueAnimator);
    }
}
