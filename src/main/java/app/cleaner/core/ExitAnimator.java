/*
 * Drives the animations and clicks of one ExitCleanActivity, reading and writing its public view
 * fields directly. start sets the click listener, runs a three-second countdown animator and
 * begins a swing. onSwingEnd posts swingTask after a one-second pause, and handleRun starts the
 * next swing, so one cycle lasts 600 ms of motion plus 1000 ms of rest. stop sets the stopped
 * flag, which onSwingEnd and handleRun both check, so no new swing begins after it.
 */
package app.cleaner.core;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

/**
 * The exit-clean screen's animation: the content image swings, pauses and swings again; the ad's close
 * countdown runs and then shows the close button; the screen's clicks end up here.
 */
public class ExitAnimator {

    private static final int COUNTDOWN_SECONDS = 3;
    private static final long SWING_MS = 600;
    private static final long PAUSE_MS = 1000;
    private static final float SWING_DEGREES = 15f;

    private final ExitCleanActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RunnableTask swingTask = new RunnableTask(this);
    private ValueAnimator countdown;
    private boolean stopped;

    public ExitAnimator(ExitCleanActivity activity) {
        this.activity = activity;
    }

    public void start() {
        ClickHandler2 clicks = new ClickHandler2(this);
        activity.mToCleanBtn.setOnClickListener(clicks);
        activity.mExitView.setOnClickListener(clicks);
        activity.ivClose.setOnClickListener(clicks);
        activity.tvCountdown.setText(String.valueOf(COUNTDOWN_SECONDS));
        // Counts from 3 down to 0 over 3000 ms; the update listener fires on every frame, so the
        // same number may be set several times.
        countdown = ValueAnimator.ofInt(COUNTDOWN_SECONDS, 0);
        countdown.setDuration(COUNTDOWN_SECONDS * 1000L);
        countdown.addUpdateListener(new AnimatorUpdateHandler(this));
        countdown.start();
        swing(activity.mContenImageView, new AnimationEndHandler(this));
    }

    /** Stops the animations and turns the image back. */
    public void stop() {
        // A swing already in motion still finishes, but the flag keeps it from scheduling another.
        stopped = true;
        // Drops a pause that is already posted, so no swing starts after stop.
        handler.removeCallbacks(swingTask);
        if (countdown != null) {
            countdown.cancel();
        }
        ImageView image = activity.mContenImageView;
        if (image != null) {
            image.animate().cancel();
            // Eases the image back to 0 degrees over 300 ms instead of leaving it tilted
            // mid-swing.
            image.animate().rotation(0f).setDuration(SWING_MS / 2)
                    .withEndAction(() -> ResetAnimationListener.INSTANCE.onAnimationEnd(image));
        }
    }

    /** One swing of the image to one side and back; the listener hears its end. */
    private static void swing(ImageView image, AnimationCallbacks.AnimationListener listener) {
        // Rotates to 15 degrees in 300 ms and back to 0 in another 300 ms; only then does the
        // listener run.
        image.animate().rotation(SWING_DEGREES).setDuration(SWING_MS / 2).withEndAction(() ->
                image.animate().rotation(0f).setDuration(SWING_MS / 2)
                        .withEndAction(() -> listener.onAnimationEnd(image)));
    }

    private void onSwingEnd() {
        if (!stopped) {
            handler.postDelayed(swingTask, PAUSE_MS);
        }
    }

    private void onCountdown(int remaining) {
        activity.tvCountdown.setText(String.valueOf(remaining));
        // Only when the count reaches 0 is the countdown replaced by the close button.
        if (remaining == 0) {
            activity.rlCountdownLayout.setVisibility(View.GONE);
            activity.ivClose.setVisibility(View.VISIBLE);
        }
    }

    private void onClick(View view) {
        // The close button only hides the ad area, and the screen and its animations keep running.
        if (view == activity.ivClose) {
            activity.layoutAd.setVisibility(View.GONE);
            return;
        }
        // Any other view stops the animations first. The clean button then answers clean, and
        // every other view, such as mExitView, answers exit.
        stop();
        if (view == activity.mToCleanBtn) {
            activity.onCleanClick();
        } else {
            activity.onExitClick();
        }
    }

    public static void handleEndAnimation(ExitAnimator animator, ImageView imageView) {
        animator.onSwingEnd();
    }

    public static void handleAnimatorUpdate(ExitAnimator animator, ValueAnimator valueAnimator) {
        animator.onCountdown((Integer) valueAnimator.getAnimatedValue());
    }

    public static void resetAnimationEnd(ImageView imageView) {
        imageView.setRotation(0f);
    }

    public static void handleRun(ExitAnimator animator) {
        // Skips the swing when stop ran after this task was posted, or when the image view is
        // missing.
        if (!animator.stopped && animator.activity.mContenImageView != null) {
            swing(animator.activity.mContenImageView, new AnimationEndHandler(animator));
        }
    }

    public static void handleClick(ExitAnimator animator, View view) {
        animator.onClick(view);
    }
}
