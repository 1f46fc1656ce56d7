/*
 * Turns a FileInfo2 or a CacheItemInfo into one row of a junk group through two static factories.
 * For a cache row the package name is stored as the path. Each row starts selected, and afterwards
 * only its selection flag can change, through setSelected, which RubbishInfo.setSelected calls for
 * every row of its group.
 */
package app.cleaner.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A row of a junk group: a file (path) or an app's system cache (path = package name), selected by default. */
public class RubbishChild {
    private Drawable icon;
    private String name;
    private String path;
    private long size;
    private boolean selected = true;

    /**
     * The context is not read here, and the icon of a file row stays null.
     */
    public static RubbishChild fileCache2It(Context context, FileInfo2 fileInfo) {
        RubbishChild child = new RubbishChild();
        child.name = fileInfo.getName();
        child.path = fileInfo.getPath();
        child.size = fileInfo.getFileSize();
        return child;
    }

    public static RubbishChild systemCache2It(CacheItemInfo info) {
        RubbishChild child = new RubbishChild();
        child.icon = info.getIcon();
        child.name = info.getName();
        child.path = info.getPkgName();
        child.size = info.getSize();
        return child;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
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
}
