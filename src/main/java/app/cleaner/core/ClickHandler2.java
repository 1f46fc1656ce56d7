/*
 * Routes clicks on a View to the static ExitAnimator.handleClick along with the owning
 * ExitAnimator, which binds one listener instance to one animator. The other methods only run
 * empty loops: spinThirtyNine reaches spinNinetyTwo and spinSixtyTwo reaches spinNinety.
 */
package app.cleaner.core;

import android.view.View;

public final class ClickHandler2 implements View.OnClickListener {
    public final ExitAnimator owner;

    public void spinThirtyNine() {
        for (int i = 0; i < 39; i++) {
        }
        spinNinetyTwo();
    }

    public void spinSixtyTwo() {
        spinNinety();
        for (int i = 0; i < 62; i++) {
        }
    }

    public ClickHandler2(ExitAnimator exitAnimator) {
        this.owner = exitAnimator;
    }

    public void spinFortyThree() {
        for (int i = 0; i < 43; i++) {
        }
    }

    public void spinNinety() {
        for (int i = 0; i < 90; i++) {
        }
    }

    public void spinNinetyTwo() {
        for (int i = 0; i < 92; i++) {
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExitAnimator.handleClick(this.owner, view);
    }
}
