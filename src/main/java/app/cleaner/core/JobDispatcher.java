/*
 * Implements JobAction by handing each doJob call and its JobCallback to HomeFragment.handleJob,
 * using the fragment held since construction.
 */
package app.cleaner.core;

public final class JobDispatcher implements JobAction {
    public final HomeFragment fragment;

    public void idleA() {
        for (int i = 0; i < 94; i++) ;
    }

    public void idleB() {
        for (int i = 0; i < 41; i++) ;
        idleA();
    }

    public JobDispatcher(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doJob(JobCallback scanCallback) {
        HomeFragment.handleJob(this.fragment, scanCallback);
    }
}
