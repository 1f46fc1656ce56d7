/*
 * Serializable record of the leftover files of one package: its display name, package name, the
 * full paths found on storage, their summed byte size and a selection flag.
 */
package app.cleaner.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResidualBean implements Serializable {
    private String name;
    private String packageName;
    private List<String> paths;
    private long size;
    private boolean isSelect;

    /**
     * A fresh bean already has an empty path list, so the scanner can add paths before any
     * setPaths call.
     */
    public ResidualBean() {
        paths = new ArrayList<>();
    }

    public void idleDz() {
        for(int i=0;i<10;i++) {
        }
    }
    public void idleEj() {
        for(int i=0;i<78;i++) {
        }
    }
    public void idleDm() {
        for(int i=0;i<11;i++) {
        }
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * If setPaths stored null, an empty list is created here, so this getter never returns null
     * and callers can add to the result.
     */
    public List<String> getPaths() {
        if (paths == null) {
            paths = new ArrayList();
        }
        return paths;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String pPackageName) {
        packageName = pPackageName;
    }

    /**
     * Stores the reference it is given; a later null is replaced lazily by getPaths.
     */
    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Callers build the total by reading getSize, adding one path's bytes and writing it back.
     */
    public void setSize(long size) {
        this.size = size;
    }
}
