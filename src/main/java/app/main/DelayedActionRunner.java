/*
 * Runnable that calls Loader.load for its owner when it runs.
 */
package app.main;

public final class DelayedActionRunner implements Runnable {
    public final Loader owner;


    public DelayedActionRunner(Loader owner) {
        this.owner = owner;
    }

    @Override

    public final void run() {
        Loader.load(owner);
    }


}
