package app.cleaner.core;

import android.view.View;

/** Hands a click on an ActionDialog's entry to the ClickLisenter set for that entry. */
public final class DialogClickDispatcher {

    private DialogClickDispatcher() {
    }

    public static void dispatchClick(ActionDialog dialog, View view) {
        ActionDialog.ClickLisenter action = dialog.getAction(view.getId());
        if (action != null) {
            action.click();
        }
    }
}
