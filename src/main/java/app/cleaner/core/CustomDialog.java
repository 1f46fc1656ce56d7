package app.cleaner.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** A plain dialog hosting a given view. */
public class CustomDialog {
    private final Activity activity;
    private Dialog dialog;

    public CustomDialog(Activity activity) {
        this.activity = activity;
    }

    /** Shows the view in a dialog that does not fill the screen. */
    public void showNoFullScreenDialog(Activity host, View view) {
        dismissDialog();
        dialog = new Dialog(host);
        dialog.setContentView(view);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
