/*
 * Extends ActivityView with access to an ad ViewGroup and a switch for its visibility.
 */
package app.cleaner.core;

import android.view.ViewGroup;

public interface AdView2 extends ActivityView {
    ViewGroup getAdLayout();

    void setAdVisibility(boolean visible);
}
