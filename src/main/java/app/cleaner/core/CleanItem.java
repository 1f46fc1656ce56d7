package app.cleaner.core;

import java.util.ArrayList;
import java.util.List;

/** A clean group (one app's short videos): its files, their total size and the selected size. */
public class CleanItem {
    private final List<CleanFileData> mCleanDataList = new ArrayList<>();
    private long mTotalSize;
    private long mCurSize;

    public List<CleanFileData> getCleanDataList() {
        return mCleanDataList;
    }

    public long getTotalSize() {
        return mTotalSize;
    }

    public void setTotalSize(long totalSize) {
        mTotalSize = totalSize;
    }

    public long getCurSize() {
        return mCurSize;
    }

    public void setCurSize(long curSize) {
        mCurSize = curSize;
    }
}
