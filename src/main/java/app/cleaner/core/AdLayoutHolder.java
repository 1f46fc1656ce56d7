/*
 * ActivityView contract exposing ad layouts, ad visibility and dialog closing.
 */
package app.cleaner.core;

import android.view.ViewGroup;

public interface AdLayoutHolder extends ActivityView {
    void closeDialog();

    ViewGroup getAdContentLayout();

    ViewGroup getAdLayout();

    void setAdVisibility(boolean visible);

}
