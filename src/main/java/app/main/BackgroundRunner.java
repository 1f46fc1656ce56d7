/*
 * Runnable that calls ConsentListener.dispatch for its owner when it runs.
 */
package app.main;

public final class BackgroundRunner implements Runnable {
    public final ConsentListener owner;


    public BackgroundRunner(ConsentListener owner) {
        this.owner = owner;
    }

    @Override

    public final void run() {
        ConsentListener.dispatch(owner);
    }


}
