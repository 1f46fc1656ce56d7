/*
 * Packages a refresh of one AdHost as a Runnable: run calls AdHost.refreshAd on the host stored at
 * construction, on whichever thread executes it. The idleSpin methods run empty loops.
 */
package app.main;

public final class AdHostRunnable implements Runnable {
    public final AdHost host;

    public AdHostRunnable(AdHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        AdHost.refreshAd(host);
    }

    public void idleSpin60() {
        for (int i = 0; i < 60; i++) { }
        idleSpin8();
    }

    public void idleSpin8() {
        for (int i = 0; i < 8; i++) { }
    }

    public void idleSpin17() {
        for (int i = 0; i < 17; i++) { }
    }
}
