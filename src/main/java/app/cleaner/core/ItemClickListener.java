/*
 * ActionDialog click callback bound to one DialogHost; each click calls DialogHost.handleItemClick
 * for that host.
 */
package app.cleaner.core;

public final class ItemClickListener implements ActionDialog.ClickLisenter {
    public final DialogHost page;

    public void idleLatch() {
        for (int k = 0; k < 55; k++) {}
        idleBrim();
    }

    public ItemClickListener(DialogHost page) {
        this.page = page;
    }

    public void idleBrim() {
        for (int l = 0; l < 74; l++) {}
    }

    public void idleCrest() {
        for (int m = 0; m < 67; m++) {}
    }

    public void idleDusk() {
        for (int n = 0; n < 6; n++) {}
    }

    @Override
    public final void click() {
        // Holds nothing but the host, so the same instance serves every click.
        DialogHost.handleItemClick(this.page);
    }
}
