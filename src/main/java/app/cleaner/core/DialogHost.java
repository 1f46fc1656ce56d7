package app.cleaner.core;

import android.app.Activity;

import com.abhandroiding.acctsz.R;

/** A page owning an ActionDialog: its item, confirm and page entries come back here. */
public class DialogHost {
    private final Activity page;
    private final ActionDialog dialog;

    public DialogHost(Activity page) {
        this.page = page;
        this.dialog = new ActionDialog(page, R.layout.dialog_action)
                .setAction(R.id.action_item, new ItemClickListener(this))
                .setAction(R.id.action_confirm, new ConfirmClickListener(this))
                .setAction(R.id.action_page, new PageClickListener(this))
                .setAction(R.id.action_tap, new PageTapListener(this));
    }

    public void show() {
        dialog.show();
    }

    /** An entry was picked: the dialog closes. */
    public static void handleItemClick(DialogHost host) {
        host.dialog.dismiss();
    }

    /** Confirmed: the dialog closes and the page with it. */
    public static void handleConfirmClick(DialogHost host) {
        host.dialog.dismiss();
        host.page.finish();
    }

    /** A click on the dialog's page (outside its entries): the dialog closes. */
    public static void handlePageClick(DialogHost host) {
        host.dialog.dismiss();
    }

    /** A tap on the dialog's page: the dialog closes. */
    public static void handlePageTap(DialogHost host) {
        host.dialog.dismiss();
    }
}
