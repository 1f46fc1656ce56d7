/*
 * Holds one reading of total and available RAM. read() takes it from ActivityManager, and
 * getUsedRam derives the used amount.
 */
package app.cleaner.core;

import android.app.ActivityManager;
import android.content.Context;

/** Snapshot of the device memory (ActivityManager.MemoryInfo): total, free and used RAM in bytes. */
public class MemoryInfo {
    private final long totalRam;
    private final long availRam;

    public MemoryInfo(long totalRam, long availRam) {
        this.totalRam = totalRam;
        this.availRam = availRam;
    }

    public static MemoryInfo read(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place.
        am.getMemoryInfo(info);
        return new MemoryInfo(info.totalMem, info.availMem);
    }

    public long getTotalRam() {
        return totalRam;
    }

    public long getAvailRam() {
        return availRam;
    }

    public long getUsedRam() {
        // Used is total minus available, clamped so it never goes negative. For example, total
        // 4000000000 and available 1500000000 give 2500000000.
        return Math.max(totalRam - availRam, 0);
    }
}
