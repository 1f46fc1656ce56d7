package app.cleaner.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer interfaces of the scanning managers (installed apps, running apps, ...).
 */
public class AppScanObservers {
    /** Installed-apps scan (InstallAppManager). */
    public interface InstallAppsObserver {
        void onStart();

        void onFinish(List<AppInfo> appInfoList);

        void onFinishIncludeSys(List<AppInfo> appInfoList);
    }

    /** Running-apps scan (ProcessManager). */
    public interface RunningAppsObserver {
        void onStart();

        void onFinish(List<RunningProcessInfo> appProcessInfoList);
    }

    /** Similar-picture scan (RepeatFileManager): groups found so far, the end result, deletions. */
    public interface SimilarPictureObserver {
        void onFinish(List<FileInfo3> listData);

        void onProgress(PictureGroupBean pictureGroupBean, List<FileInfo3> listData);

        void onDelete(List<FileInfo3> listData);
    }

    /** Memory scan (MemoryScanner). */
    public interface MemoryObserver {
        void onStart();

        void onFinish(MemoryInfo memoryInfo);
    }

    /** Junk directory scan (DirectoryScanner). */
    public interface DirectoryObserver {
        void onStart();

        void onFinish(ArrayList<FileInfo2> fileInfoList);
    }

    /** System cache scan (SystemCacheManager). */
    public interface SystemCacheObserver {
        void onStart();

        void onFinish(ArrayList<CacheItemInfo> systemCacheInfoList);
    }

    /** Battery state (BatteryInfoManager); a presenter only holds one, no member of it is called. */
    public interface BatteryObserver {
    }
}
