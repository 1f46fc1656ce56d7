/*
 * Contract for an ActivityView that hosts ads: callers add or remove child views, toggle ad
 * visibility, set the title and close it.
 */
package app.cleaner.core;

import android.view.View;
import android.view.ViewGroup;

public interface AdDialogView extends ActivityView {
    void addView(View view);

    void closeDialog();

    ViewGroup getAdContentLayout();

    ViewGroup getAdLayout();

    void removeView(View view);

    void setAdVisibility(boolean visible);

    void setDialogTitleTextViewValue(String title);
}
