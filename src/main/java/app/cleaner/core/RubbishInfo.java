package app.cleaner.core;

import android.content.Context;

import java.util.ArrayList;

/** A junk group of the rubbish list (system cache, apks, temp, log, ad files, memory): title, rows, size, state. */
public class RubbishInfo {
    private String title;
    private final ArrayList<RubbishChild> children = new ArrayList<>();
    private long totalSize;
    private boolean loading;
    private boolean expand;
    private boolean selected;

    /** A new group, still loading. */
    public static RubbishInfo initRubbishData(Context context, String title) {
        RubbishInfo info = new RubbishInfo();
        info.title = title;
        info.loading = true;
        return info;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<RubbishChild> getChildren() {
        return children;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isSelected() {
        return selected;
    }

    /** Selects or clears the group with all its rows. */
    public void setSelected(boolean selected) {
        this.selected = selected;
        for (RubbishChild child : children) {
            child.setSelected(selected);
        }
    }
}
