/*
 * ActionDialog click callback that calls DialogHost.handlePageTap on the host it was built with
 * each time the dialog reports a click.
 */
package app.cleaner.core;

public final class PageTapListener implements ActionDialog.ClickLisenter {
    public final DialogHost page;

    public void idleNudge() {
        idlePeek();
        for (int k = 0; k < 48; k++) {}
    }

    public void idlePeek() {
        for (int l = 0; l < 7; l++) {}
        idleDwell();
    }

    public PageTapListener(DialogHost page) {
        this.page = page;
    }

    public void idleDwell() {
        for (int n = 0; n < 19; n++) {}
    }

    @Override
    public final void click() {
        DialogHost.handlePageTap(this.page);
    }
}
