/*
 * Animates the view's vertical scale from 0 to the battery level over 1.5 seconds. For example,
 * level 60 ends at scaleY 0.6. With repeat set, it starts over forever. Each start cancels and
 * drops the previous animator first.
 */
package app.cleaner.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Battery scan animation: a level bar filling up to the battery level; the listener hears its end.
 */
public class BatteryScanView extends View {
    private ValueAnimator animator;

    public BatteryScanView(Context context) {
        super(context);
    }

    public BatteryScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startScanBattery(int level, boolean repeat, Animator.AnimatorListener listener) {
        // Listeners are removed before the cancel so that the old listener does not hear the
        // cancel's end event.
        onDestroyView();
        // A negative level is clamped to 0, so the bar stays collapsed.
        animator = ValueAnimator.ofInt(0, Math.max(level, 0));
        animator.setDuration(1500);
        if (repeat) {
            // With endless repeats, the listener gets onAnimationRepeat after each pass and never
            // reaches onAnimationEnd on its own.
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Dividing by 100 turns the percent into a scale factor between 0 and 1 for levels
                // 0 to 100.
                setScaleY((Integer) animation.getAnimatedValue() / 100f);
            }
        });
        animator.addListener(listener);
        animator.start();
    }

    public void onDestroyView() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }
}
