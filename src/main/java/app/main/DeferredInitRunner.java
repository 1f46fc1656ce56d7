/*
 * Runnable that calls startLoading on its HomeActivity when it runs.
 */
package app.main;

public final class DeferredInitRunner implements Runnable {
    public final HomeActivity owner;


    public DeferredInitRunner(HomeActivity owner) {
        this.owner = owner;
    }

    @Override

    public final void run() {
        owner.startLoading();
    }


}
