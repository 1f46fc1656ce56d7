/*
 * Holds one running app's package name, label, icon and memory use in bytes. Only the memory
 * figure can change after construction, and only code in this package can change it, through
 * addUsedMemory.
 */
package app.cleaner.core;

import android.graphics.drawable.Drawable;

/**
 * A running app: package, label, icon and the memory its processes use (bytes).
 */
public class RunningProcessInfo {
    private final String packageName;
    private final String appName;
    private final Drawable icon;
    private long usedMemory;

    public RunningProcessInfo(String packageName, String appName, Drawable icon, long usedMemory) {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
        this.usedMemory = usedMemory;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getUsedMemory() {
        return usedMemory;
    }

    /**
     * Adds to the running total; the value is never reset.
     */
    void addUsedMemory(long bytes) {
        usedMemory += bytes;
    }
}
