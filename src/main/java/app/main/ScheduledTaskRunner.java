/*
 * Runnable that calls AdLoader.start for its owner when it runs.
 */
package app.main;

public final class ScheduledTaskRunner implements Runnable {
    public final AdLoader owner;


    public ScheduledTaskRunner(AdLoader owner) {
        this.owner = owner;
    }

    @Override

    public final void run() {
        AdLoader.start(owner);
    }


}
