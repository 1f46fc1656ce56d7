package app.cleaner.core;

import android.widget.ImageView;

/**
 * Callbacks of the exit-clean screen's image animations.
 */
public final class AnimationCallbacks {

    private AnimationCallbacks() {
    }

    /** An image animation has ended. */
    public interface AnimationListener {

        void onAnimationEnd(ImageView imageView);
    }
}
