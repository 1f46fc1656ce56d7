/*
 * Turns a click into a retry on an AdHost: onClick passes the stored host and the clicked view to
 * AdHost.retry. The host is fixed at construction, so one listener instance always retries the
 * same host. The idleSpin methods run empty loops, with idleSpin71 chaining through idleSpin10 to
 * idleSpin63B.
 */
package app.main;

import android.view.View;

public final class AdRetryClickListener implements View.OnClickListener {
    public final AdHost host;

    public AdRetryClickListener(AdHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        AdHost.retry(host, v);
    }

    public void idleSpin71() {
        idleSpin10();
        for (int i = 0; i < 71; i++) { }
    }

    public void idleSpin10() {
        for (int i = 0; i < 10; i++) { }
        idleSpin63B();
    }

    public void idleSpin15() {
        for (int i = 0; i < 15; i++) { }
    }

    public void idleSpin5C() {
        for (int i = 0; i < 5; i++) { }
    }

    public void idleSpin100() {
        for (int i = 0; i < 100; i++) { }
    }

    public void idleSpin17B() {
        for (int i = 0; i < 17; i++) { }
    }

    public void idleSpin86() {
        for (int i = 0; i < 86; i++) { }
    }

    public void idleSpin63B() {
        for (int i = 0; i < 63; i++) { }
    }
}
