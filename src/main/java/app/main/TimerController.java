/*
 * Counts down whole seconds in a text view. start posts to the view so the first count is set on
 * the UI thread, and each tick reposts itself one second later until the count reaches zero.
 */
package app.main;

import android.widget.TextView;

/** A seconds countdown shown in a text view; runs its end action when it reaches zero. */
public class TimerController {

    private final TextView view;
    private final int seconds;
    private final Runnable onFinish;
    private int remaining;

    public TimerController(TextView view, int seconds, Runnable onFinish) {
        this.view = view;
        this.seconds = seconds;
        this.onFinish = onFinish;
    }

    public void start() {
        view.post(new TimerStartRunnable(this));
    }

    public static void startTimer(TimerController timer) {
        timer.remaining = timer.seconds;
        timer.view.setText(String.valueOf(timer.remaining));
        MainHandler.postDelayed(new TimerTickRunnable(timer), 1000L);
    }

    public static void tickTimer(TimerController timer) {
        // With seconds = 3 the view shows 3, 2, 1, 0 a second apart, and onFinish runs along with
        // the 0; a start of 0 shows 0, then -1, then finishes.
        timer.remaining--;
        timer.view.setText(String.valueOf(timer.remaining));
        if (timer.remaining > 0) {
            MainHandler.postDelayed(new TimerTickRunnable(timer), 1000L);
        } else {
            timer.onFinish.run();
        }
    }
}
