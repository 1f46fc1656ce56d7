/*
 * Runnable that calls HomeActivity.checkReady for its owner when it runs.
 */
package app.main;

public final class StartupRunner implements Runnable {
    public final HomeActivity owner;


    public StartupRunner(HomeActivity owner) {
        this.owner = owner;
    }

    @Override

    public final void run() {
        HomeActivity.checkReady(owner);
    }


}
