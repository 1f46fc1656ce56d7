/*
 * Adapts a reward-video close event to HomeFragment: onClosed passes the fragment and job callback
 * given at construction to HomeFragment.onRewardAdClosed.
 */
package app.cleaner.core;

public final class AdClosedListener implements RewardVideoHelper.AdListener {
    public final HomeFragment fragment;
    public final JobCallback callback;

    /**
     * Runs an empty loop and returns; idleB calls it, and onClosed does not.
     */
    public void idleA() {
        for (int i = 0; i < 96; i++) ;
    }

    public void idleB() {
        idleA();
        for (int i = 0; i < 22; i++) ;
    }

    public AdClosedListener(HomeFragment fragment, JobCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onClosed() {
        HomeFragment.onRewardAdClosed(this.fragment, this.callback);
    }
}
