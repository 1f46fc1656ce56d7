/*
 * ActivityCallback adapter that forwards each reported activity, together with its owning
 * HomeActivity, to HomeActivity.handleActivity.
 */
package app.main;

import android.app.Activity;

import callback.ActivityCallback;

public final class ActivityCreatedListener implements ActivityCallback {
    public final HomeActivity owner;


    public ActivityCreatedListener(HomeActivity owner) {
        this.owner = owner;
    }

    @Override

    public final void onActivity(Activity activity) {
        HomeActivity.handleActivity(owner, activity);
    }


}
