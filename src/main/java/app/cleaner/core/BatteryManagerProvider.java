/*
 * Process-wide holder that hands out one instance of each scanning manager, created lazily on
 * first request. getInstance keeps the first provider, built on the application context. Each
 * getter is synchronized, so concurrent first calls build only one manager. isAllRubbishScanFinish
 * combines the scan-end flags of the memory, directory and system-cache managers.
 */
package app.cleaner.core;

import android.content.Context;

/**
 * Hub of the scanning managers, one each per application: running processes, installed apps, battery, ...
 */
public class BatteryManagerProvider {
    private static BatteryManagerProvider instance;
    private final Context mContext;
    private ProcessManager processManager;
    private InstallAppManager appManager;
    private MemoryScanner memoryManager;
    private DirectoryScanner directoryManager;
    private SystemCacheManager systemCacheManager;
    private BatteryInfoManager batteryManager;

    private BatteryManagerProvider(Context context) {
        // The application context is kept so that the static instance holds no activity passed in
        // by a caller.
        mContext = context.getApplicationContext();
    }

    /**
     * Once the instance exists, later calls ignore their context argument.
     */
    public static synchronized BatteryManagerProvider getInstance(Context context) {
        if (instance == null) {
            instance = new BatteryManagerProvider(context);
        }
        return instance;
    }

    public synchronized ProcessManager getProcessManager() {
        if (processManager == null) {
            // ProcessManager keeps its own singleton; init must run before getInstance, and here
            // it runs only on the first request.
            ProcessManager.init(mContext);
            processManager = ProcessManager.getInstance();
        }
        return processManager;
    }

    public synchronized BatteryInfoManager getBatteryManager() {
        if (batteryManager == null) {
            batteryManager = new BatteryInfoManager(mContext);
        }
        return batteryManager;
    }

    public synchronized InstallAppManager getAppManager() {
        if (appManager == null) {
            appManager = new InstallAppManager(mContext);
        }
        return appManager;
    }

    public synchronized MemoryScanner getMemoryManager() {
        if (memoryManager == null) {
            memoryManager = new MemoryScanner(mContext);
        }
        return memoryManager;
    }

    public synchronized DirectoryScanner getDirectoryManager() {
        if (directoryManager == null) {
            directoryManager = new DirectoryScanner(mContext);
        }
        return directoryManager;
    }

    public synchronized SystemCacheManager getSystemCacheManager() {
        if (systemCacheManager == null) {
            systemCacheManager = new SystemCacheManager(mContext);
        }
        return systemCacheManager;
    }

    /** True once the memory, junk directory and system cache scans have all ended. */
    public boolean isAllRubbishScanFinish() {
        // Calling this builds any of the three managers not created yet, and each one's isScanEnd
        // state decides the result.
        return getMemoryManager().isScanEnd() && getDirectoryManager().isScanEnd()
                && getSystemCacheManager().isScanEnd();
    }
}
