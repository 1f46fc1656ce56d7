/*
 * Immutable pair of total and free byte counts, usually filled from StatFs, with used space
 * derived from them.
 */
package app.cleaner.core;

import android.os.StatFs;

import java.io.File;

/** Snapshot of a storage volume (StatFs): total, free and used bytes. */
public class StorageInfo {
    private final long totalSize;
    private final long freeSize;

    public StorageInfo(long totalSize, long freeSize) {
        this.totalSize = totalSize;
        this.freeSize = freeSize;
    }

    public static StorageInfo read(File dir) {
        StatFs stat = new StatFs(dir.getPath());
        // Free means the bytes available to apps (getAvailableBytes), which can be fewer than all
        // free blocks.
        return new StorageInfo(stat.getTotalBytes(), stat.getAvailableBytes());
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getFreeSize() {
        return freeSize;
    }

    public long getUsedSize() {
        // Clamped at 0, so a free count above the total never yields negative used space.
        return Math.max(totalSize - freeSize, 0);
    }
}
