/*
 * ActionDialog click callback that calls DialogHost.handlePageClick for the host given at
 * construction. It matches ItemClickListener and PageTapListener except for which DialogHost
 * handler it calls.
 */
package app.cleaner.core;

public final class PageClickListener implements ActionDialog.ClickLisenter {
    public final DialogHost page;

    public void idleTrail() {
        idleEase();
        for (int k = 0; k < 49; k++) {}
    }

    public void idleBeat() {
        for (int l = 0; l < 88; l++) {}
        idleEase();
    }

    public PageClickListener(DialogHost page) {
        this.page = page;
    }

    public void idleGrace() {
        for (int n = 0; n < 58; n++) {}
    }

    public void idleHush() {
        for (int p = 0; p < 37; p++) {}
    }

    public void idleCue() {
        for (int m = 0; m < 52; m++) {}
    }

    public void idleLull() {
        for (int j = 0; j < 95; j++) {}
    }

    public void idleEase() {
        for (int i = 0; i < 43; i++) {}
    }

    @Override
    public final void click() {
        // Every click reaches the same host, fixed at construction.
        DialogHost.handlePageClick(this.page);
    }
}
