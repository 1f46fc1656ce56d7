/*
 * Drives a timed count from 0 to 100 with a ValueAnimator over five seconds, turning the view one
 * full turn as it goes. It forwards the start, each new percent and a normal end to a
 * ProgressView. Calling the setter again cancels any running count and starts a fresh one, and
 * detaching from the window cancels it so no callbacks reach a page that is gone.
 */
package app.cleaner.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Virus-scan animation: once its page listens, runs a scan from 0 to 100 % and reports start, each
 * percent and the end to the page.
 */
public class NoxiousScanView extends View {
    private static final long SCAN_DURATION = 5000;
    private ValueAnimator animator;

    public NoxiousScanView(Context context) {
        super(context);
    }

    public NoxiousScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setiNoxiousScanFragmentBase(final ProgressView progressView) {
        // A second call cancels the previous run; that run's listener sees the cancel and so does
        // not call end.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(SCAN_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // The animator can report the same integer on several frames, so last holds the value
            // already sent and each percent reaches updateUI at most once; it starts at -1 so that
            // 0 is sent.
            private int last = -1;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int percent = (int) animation.getAnimatedValue();
                if (percent != last) {
                    last = percent;
                    // 3.6 degrees per percent, so 100 % gives 360, a full turn.
                    setRotation(percent * 3.6f);
                    progressView.updateUI(percent);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Set on cancel because ValueAnimator also fires the end callback after a cancel; the
            // flag keeps that from being reported as a finished scan.
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                progressView.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    progressView.end();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
