/*
 * Contract for a screen that hosts ads on top of ActivityView: it swaps views in and out, exposes
 * its ad layouts, toggles ad visibility and manages a dialog and its title.
 */
package app.cleaner.core;

import android.view.View;
import android.view.ViewGroup;

public abstract interface AdView extends ActivityView {
public abstract void addView(View contentView);

  public abstract void removeView(View embedView);
  public abstract ViewGroup getAdContentLayout();
  public abstract ViewGroup getAdLayout();
  public abstract void closeDialog();
  public abstract void setAdVisibility(boolean isBigAdLayoutShow);
  public abstract void setDialogTitleTextViewValue(String title);

}
