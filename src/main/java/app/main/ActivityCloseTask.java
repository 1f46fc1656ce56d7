/*
 * Runnable that carries an activity, a close type and an optional callback, so that running it
 * later, typically from a delayed post, hands all three to ActivityCloser.closeActivity.
 */
package app.main;

import android.app.Activity;

public final class ActivityCloseTask implements Runnable {
    public final Activity activity;
    public final String target;
    public final Runnable callback;


    public ActivityCloseTask(Activity activity, String target, Runnable callback) {
        this.activity = activity;
        this.target = target;
        this.callback = callback;
    }

    @Override

    public final void run() {
        ActivityCloser.closeActivity(activity, target, callback);
    }


}
