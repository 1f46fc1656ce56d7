package app.cleaner.core;

import android.graphics.drawable.Drawable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A row of the memory-boost list: app icon, name, memory it uses, selection.
 */
public class MemoryAppItem {
    private final String packageName;
    private final CharSequence appName;
    private final Drawable icon;
    private final long usedMemory;
    private boolean selected = true;

    public MemoryAppItem(String packageName, CharSequence appName, Drawable icon, long usedMemory) {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
        this.usedMemory = usedMemory;
    }

    /** An installed app as a row; its memory is the APK size, as no process of it is known. */
    public static MemoryAppItem appInfo2It(AppInfo info) {
        return new MemoryAppItem(info.getPackageName(), info.getName(), info.getDrawable(), info.getSize());
    }

    public static MemoryAppItem appProcess2It(RunningProcessInfo info) {
        return new MemoryAppItem(info.getPackageName(), info.getAppName(), info.getIcon(), info.getUsedMemory());
    }

    public String getPackageName() {
        return packageName;
    }

    public CharSequence getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getUsedMemory() {
        return usedMemory;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The package names of the ticked items. */
    public static Set<String> selectedPackages(List<MemoryAppItem> items) {
        Set<String> packageNames = new HashSet<>();
        for (MemoryAppItem item : items) {
            if (item.isSelected()) {
                packageNames.add(item.getPackageName());
            }
        }
        return packageNames;
    }
}
