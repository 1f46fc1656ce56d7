/*
 * Lets the ad presenter reach the dialog's ad containers, toggle ad visibility and close the
 * dialog.
 */
package app.cleaner.core;

import android.view.ViewGroup;

public interface CleanDialogView extends ActivityView {
    ViewGroup getAdLayout();

    ViewGroup getAdContentLayout();

    void setAdVisibility(boolean hasAd);

    void closeDialog();
}
