/*
 * Packages a load of one AdHost as a Runnable: run calls AdHost.loadAd on the host captured at
 * construction, so the load happens on whichever thread executes it. The idleSpin methods run
 * empty loops and leave the host untouched.
 */
package app.main;

public final class AdLoadRunnable implements Runnable {
    public final AdHost host;

    public AdLoadRunnable(AdHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        AdHost.loadAd(host);
    }

    public void idleSpin5B() {
        for (int i = 0; i < 5; i++) { }
    }

    public void idleSpin70D() {
        idleSpin5B();
        for (int i = 0; i < 70; i++) { }
    }

    public void idleSpin88B() {
        for (int i = 0; i < 88; i++) { }
        idleSpin70D();
    }

    public void idleSpin59B() {
        for (int i = 0; i < 59; i++) { }
    }

    public void idleSpin67() {
        for (int i = 0; i < 67; i++) { }
    }

    public void idleSpin72() {
        for (int i = 0; i < 72; i++) { }
    }
}
