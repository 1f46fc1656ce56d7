/*
 * Runs a three-second close countdown for a ResultFragment on a Timer thread. ResultFragment
 * schedules it with a one-second delay and period. Each run decrements remaining: while it stays
 * above zero, a TickAction receives the activity; at zero, the timer is cancelled and a
 * FinishAction receives the activity instead. View changes go through runOnUiThread because
 * TimerTask runs off the main thread. Static wrappers expose the private steps to other classes.
 */
package app.main;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import log.Logger;
import rx.Maybe;
import text.Texts;

import java.util.Timer;
import java.util.TimerTask;

class CountdownTask extends TimerTask {

    public final ResultFragment owner;
    public final Timer timer;
    /**
     * Seconds left, starting at 3; only run changes it.
     */
    public int remaining;

    /**
     * Final state: hides the countdown text and reveals the close button. It touches views, so it
     * must run on the UI thread.
     */
    private void showCountText() {
        ResultFragment.getCloseText(owner).setVisibility(View.GONE);
        ResultFragment.getCloseButton(owner).setVisibility(View.VISIBLE);
    }

    private  void showCountNumber() {
        // Writes the current remaining value, for example "2" after the first tick.
        ResultFragment.getCloseText(owner).setText(String.valueOf(remaining));
    }

    public static void runOnUiShowCountStatic(CountdownTask thisRef, FragmentActivity activity) {
        thisRef.runOnUiShowCount(activity);
    }

    private void runOnUiShowCount(FragmentActivity activity) {
        activity.runOnUiThread(new UiShowCountTask(this));
    }

    public  static void runOnUiHideCountStatic(CountdownTask thisRef, FragmentActivity activity) {
        thisRef.runOnUiHideCount(activity);
    }

    private  void runOnUiHideCount(FragmentActivity activity) {
        activity.runOnUiThread(new UiHideCountTask(this));
    }

    public CountdownTask(ResultFragment owner, Timer timer) {
        super();
        this.remaining = 3;
        this.owner = owner;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Starting from 3, runs at 1s, 2s and 3s give 2, 1 and 0. The timer is cancelled at 0, so
        // no fourth run occurs.
        remaining--;
        if (remaining <= 0) {
            timer.cancel();
            Logger.info(Texts.text(""));
            Maybe.of(owner.getActivity()).subscribe(new FinishAction(this));
        } else {
            Logger.info(Texts.text(""), remaining);
            Maybe.of(owner.getActivity()).subscribe(new TickAction(this));
        }
    }

    public static void showCountTextStatic(CountdownTask thisRef) {
        thisRef.showCountText();
    }

    public static void showCountNumberStatic(CountdownTask thisRef) {
        thisRef.showCountNumber();
    }

}
