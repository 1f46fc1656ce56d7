package app.cleaner.core;

/** One file of a clean group (a short video): its path, size and whether it is selected. */
public class CleanFileData {
    private final String mPath;
    private final long mSize;
    private boolean mSelect;

    public CleanFileData(String path, long size) {
        mPath = path;
        mSize = size;
    }

    public String getPath() {
        return mPath;
    }

    public long getSize() {
        return mSize;
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }
}
