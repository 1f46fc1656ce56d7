/*
 * Holds one installed app for the app lists: its package data, label, icon, APK size, install
 * time, system flag and selection. Most setters return this, so a scan can chain them while it
 * builds an entry; setSize and setSelected return nothing. compareTo sorts entries by label,
 * ignoring case.
 */
package app.cleaner.core;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

/**
 * An installed app: package, label, icon, APK size, install time, system flag and list selection; ordered by name.
 */
public class AppInfo implements Comparable<AppInfo> {
    private PackageInfo packageInfo;
    private String packageName;
    private String name;
    private Drawable drawable;
    private boolean system;
    private long installTime;
    private long size;
    /**
     * Starts false, so a new entry is unselected until the list marks it.
     */
    private boolean selected;

    public AppInfo setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
        return this;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public AppInfo setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public AppInfo setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * This setter shares its name with the getter below and differs only by the boolean parameter;
     * it returns this so it can be chained.
     */
    public AppInfo isSystem(boolean system) {
        this.system = system;
        return this;
    }

    public boolean isSystem() {
        return system;
    }

    public AppInfo setInstallTime(long installTime) {
        this.installTime = installTime;
        return this;
    }

    public long getInstallTime() {
        return installTime;
    }

    public AppInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int compareTo(AppInfo other) {
        // A null label counts as the empty string, so unlabelled apps sort first instead of
        // throwing. For example, null against "Maps" compares "" with "Maps" and gives a negative
        // result. The other entry itself must not be null.
        String a = name == null ? "" : name;
        String b = other.name == null ? "" : other.name;
        return a.compareToIgnoreCase(b);
    }
}
