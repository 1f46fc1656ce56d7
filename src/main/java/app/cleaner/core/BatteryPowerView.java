/*
 * A TextView that counts an integer from one value to another over one second, showing each step
 * as its text. An optional listener hears when the count starts and when it ends.
 */
package app.cleaner.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The battery percentage, counted up from one value to another.
 */
public class BatteryPowerView extends AppCompatTextView {
    /** Start and end of a count. */
    public interface EndListener {
        void onEndFinish(float curNumber);

        void onAnimStart(float startNumber, float toNumber);
    }

    public BatteryPowerView(Context context) {
        super(context);
    }

    public BatteryPowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim(final int from, final int to, final EndListener listener) {
        // ofInt steps through whole numbers, so the text never shows fractions; a from value
        // larger than to counts down.
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is an Integer, so the text is only the number, for example
                // "42".
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimStart(from, to);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    // The listener gets the target value rather than the last one shown.
                    // onAnimationEnd also follows a cancel, so it still fires when the count is
                    // stopped early.
                    listener.onEndFinish(to);
                }
            }
        });
        animator.start();
    }
}
