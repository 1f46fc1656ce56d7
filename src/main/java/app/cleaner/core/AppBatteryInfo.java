package app.cleaner.core;

import android.graphics.drawable.Drawable;

/**
 * A row of the battery-saver list: an app that draws power, and whether it is selected.
 */
public class AppBatteryInfo {
    private final String packageName;
    private final CharSequence name;
    private final Drawable icon;
    private boolean selected = true;

    public AppBatteryInfo(String packageName, CharSequence name, Drawable icon) {
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public CharSequence getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
