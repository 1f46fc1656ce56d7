/*
 * Drives the junk-cleaning screen from six RubbishInfo groups kept in a list whose positions are
 * fixed by initRubbishData. The memory, directory and system-cache scanners fill these groups, and
 * the presenter sends the selected paths back to those managers for deletion. Callers must run
 * initData to obtain the context and managers, then startScan to build the list, then the scan
 * methods. Each scan method first shows a finished scan's stored result, then registers an
 * observer under one shared key. Every callback rewrites its groups, recomputes the grand total
 * once all scans are done, and asks the view to refresh. onPresenterDestroy drops the list and
 * unregisters all three observers.
 */
package app.cleaner.core;

import android.content.Context;

import com.abhandroiding.acctsz.R;
import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class RubbishCleanPresenter extends BasePresenter<RubbishView> {
    private Context mContext;
    private MemoryScanner memoryManager;
    private AppScanObservers.MemoryObserver memoryObserver;
    private DirectoryScanner directoryManager;
    private AppScanObservers.DirectoryObserver directoryObserver;
    private SystemCacheManager systemCacheManager;
    private AppScanObservers.SystemCacheObserver systemCacheObserver;
    /**
     * The single key under which this presenter registers, and later unregisters, its observer
     * with each of the three managers.
     */
    private final String FLAG = AppCipher.decrypt("");
    /**
     * Null until startScan runs. Every refresh method and clean read fixed positions 0 to 5, so
     * the list must already hold the six groups from initRubbishData.
     */
    private ArrayList<RubbishInfo> list = null;

    public RubbishCleanPresenter(LifecycleProvider<FragmentEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void initData() {
        // Takes the context from the view, so the view must be attached before initData. All three
        // managers come from the provider instance for that context.
        mContext = viewModel.getActivity();
        memoryManager = BatteryManagerProvider.getInstance(mContext).getMemoryManager();
        directoryManager = BatteryManagerProvider.getInstance(mContext).getDirectoryManager();
        systemCacheManager = BatteryManagerProvider.getInstance(mContext).getSystemCacheManager();
    }

    /*
     * 初始化垃圾信息，视图展示
     */
    private void initRubbishData() {
        RubbishInfo systemCache = RubbishInfo.
                initRubbishData(mContext, mContext.getString(R.string.rubbish_group_system_cache));
        RubbishInfo installPkg = RubbishInfo.
                initRubbishData(mContext, mContext.getString(R.string.rubbish_group_install_pkg));
        RubbishInfo tempFile = RubbishInfo.
                initRubbishData(mContext, mContext.getString(R.string.rubbish_group_temp_file));
        RubbishInfo logFile = RubbishInfo.
                initRubbishData(mContext, mContext.getString(R.string.rubbish_group_log_file));
        RubbishInfo adFile = RubbishInfo.
                initRubbishData(mContext, mContext.getString(R.string.rubbish_group_ad_file));
        RubbishInfo usedMem = RubbishInfo.
                initRubbishData(mContext, mContext.getString(R.string.rubbish_group_used_memory));

        // The add order fixes the positions used everywhere else: 0 system cache, 1 install
        // packages, 2 temp files, 3 log files, 4 ad files, 5 used memory.
        list.add(systemCache);
        list.add(installPkg);
        list.add(tempFile);
        list.add(logFile);
        list.add(adFile);
        list.add(usedMem);

        // Each caller passes its own code as the second argument: 0 here, 1 for system cache, 2
        // for files, and 3 and 4 for memory.
        viewModel.refreshRubbishInfoList(list, 0);
    }

    /*
     * 刷新文件相关内容的UI并,更新内部存储数据与缓存文件数据
     */
    private void refreshDirectory(ArrayList<FileInfo2> oldFileInfoList) {
        // Groups 1 to 4 are rebuilt together from one directory scan result, so loading is ended
        // on all four at once.
        RubbishInfo installPkg = list.get(1);
        installPkg.setLoading(false);
        installPkg.setExpand(false);

        RubbishInfo tempFile = list.get(2);
        tempFile.setLoading(false);
        tempFile.setExpand(false);

        RubbishInfo logFile = list.get(3);
        logFile.setLoading(false);
        logFile.setExpand(false);

        RubbishInfo adFile = list.get(4);
        adFile.setLoading(false);
        adFile.setExpand(false);

        long installSize = 0;
        long tempSize = 0;
        long logSize = 0;
        long adSize = 0;

        ArrayList<RubbishChild> installPkgChild = installPkg.getChildren();
        ArrayList<RubbishChild> tempFileChild = tempFile.getChildren();
        ArrayList<RubbishChild> logFileChild = logFile.getChildren();
        ArrayList<RubbishChild> adFileChild = adFile.getChildren();
        // Children are cleared before refilling, so a repeated result replaces the old entries
        // instead of appending to them.
        installPkgChild.clear();
        tempFileChild.clear();
        logFileChild.clear();
        adFileChild.clear();

        // A null list comes from onStart and an empty one from a scan that found nothing; both
        // cases zero the four groups and unselect them.
        if (oldFileInfoList == null || oldFileInfoList.isEmpty()) {
            installPkg.getChildren().clear();
            installPkg.setTotalSize(0);
            installPkg.setSelected(false);

            tempFile.getChildren().clear();
            tempFile.setTotalSize(0);
            tempFile.setSelected(false);

            logFile.getChildren().clear();
            logFile.setTotalSize(0);
            logFile.setSelected(false);

            adFile.getChildren().clear();
            adFile.setTotalSize(0);
            adFile.setSelected(false);

        } else {
            for (FileInfo2 fileInfo2 : oldFileInfoList) {
                int type = fileInfo2.getType();
                // Types 0 to 3 map to groups 1 to 4, and any other type is skipped. A group is
                // selected once a file lands in it, but a group that receives none keeps its
                // earlier flag. Example: type 1 files of 10 and 30 bytes plus a type 3 file of 5
                // give temp 40 and ad 5, while install and log stay at 0.
                if (type == 0) {
                    installPkgChild.add(RubbishChild.fileCache2It(mContext, fileInfo2));
                    installSize += fileInfo2.getFileSize();
                    installPkg.setSelected(true);
                } else if (type == 1) {
                    tempFileChild.add(RubbishChild.fileCache2It(mContext, fileInfo2));
                    tempSize += fileInfo2.getFileSize();
                    tempFile.setSelected(true);
                } else if (type == 2) {
                    logFileChild.add(RubbishChild.fileCache2It(mContext, fileInfo2));
                    logSize += fileInfo2.getFileSize();
                    logFile.setSelected(true);
                } else if (type == 3) {
                    adFileChild.add(RubbishChild.fileCache2It(mContext, fileInfo2));
                    adSize += fileInfo2.getFileSize();
                    adFile.setSelected(true);
                }
            }

            installPkg.setTotalSize(installSize);
            tempFile.setTotalSize(tempSize);
            logFile.setTotalSize(logSize);
            adFile.setTotalSize(adSize);

        }

        // The grand total is pushed only after the provider reports that all scans have finished,
        // so a scan that ends early updates just its own group.
        sumTotalRubbishSize();
        viewModel.refreshRubbishInfoList(list, 2);
    }

    /*
     * 刷新运行内存相关内容的UI并,更新内部存储数据与缓存运行内存数据
     */
    private void refreshMemoryInfo(MemoryInfo info) {
        RubbishInfo memGroup = list.get(5);

        memGroup.setLoading(false);
        memGroup.setExpand(false);
        // Reset to 0 so that a null info from onStart shows no memory; the selected flag is left
        // unchanged in that case.
        memGroup.setTotalSize(0);

        if (info != null) {
            memGroup.setSelected(true);
            double usedRam = info.getUsedRam();
            // Used RAM is a double and is truncated toward zero; for example, 1536.9 becomes 1536.
            memGroup.setTotalSize(Double.valueOf(usedRam).longValue());
        }

        sumTotalRubbishSize();
        viewModel.refreshRubbishInfoList(list, 3);
        viewModel.refreshRubbishInfoList(list, 4);
    }

    /*
     * 刷新系统缓存相关内容的UI
     */
    private void refreshSystemCache(ArrayList<CacheItemInfo> systemCacheInfoList) {
        RubbishInfo systemCacheGroup = list.get(0);

        systemCacheGroup.setLoading(false);
        systemCacheGroup.setExpand(false);

        long totalSize = 0;
        ArrayList<RubbishChild> systemCacheChild = systemCacheGroup.getChildren();
        systemCacheChild.clear();

        if (systemCacheInfoList == null || systemCacheInfoList.isEmpty()) {
            systemCacheGroup.setTotalSize(0);
            systemCacheGroup.setSelected(false);
        } else {
            // Every cache item becomes a child, and the group total is the sum of the item sizes;
            // for example, items of 200 and 300 give 500.
            systemCacheGroup.setSelected(true);
            for (CacheItemInfo info : systemCacheInfoList) {
                systemCacheChild.add(RubbishChild.systemCache2It(info));
                totalSize += info.getSize();
            }
            systemCacheGroup.setTotalSize(totalSize);
        }

        sumTotalRubbishSize();
        viewModel.refreshRubbishInfoList(list, 1);
    }

    /**
     * Collects the paths of selected children only. System cache paths from group 0 go to the
     * system cache manager, and paths from groups 1 to 4 go to the directory manager. Group 5
     * (memory) adds nothing here, and both lists are passed to the managers even when empty.
     */
    public void clean() {
        List<String> systemCacheList = new ArrayList<>();
        RubbishInfo systemCacheRubbish = list.get(0);
        ArrayList<RubbishChild> systemCacheChild = systemCacheRubbish.getChildren();
        if (systemCacheChild != null) {
            for (RubbishChild child : systemCacheChild) {
                if (child.isSelected()) {
                    systemCacheList.add(child.getPath());
                }
            }
        }

        ArrayList<String> deleteFileList = new ArrayList<>();

        ArrayList<RubbishChild> deleteFileInfoList = new ArrayList<>();
        deleteFileInfoList.addAll(list.get(1).getChildren());
        deleteFileInfoList.addAll(list.get(2).getChildren());
        deleteFileInfoList.addAll(list.get(3).getChildren());
        deleteFileInfoList.addAll(list.get(4).getChildren());

        // Selected install package, temp, log and ad files are deleted
        for (RubbishChild child : deleteFileInfoList) {
            if (child.isSelected()) {
                deleteFileList.add(child.getPath());
            }
        }

        systemCacheManager.startCleanSystemCache(systemCacheList);
        directoryManager.startCleanDirectory(deleteFileList);
    }

    public void scanMemory() {
        // onStart refreshes with null so the group looks reset while the scan runs; onFinish then
        // fills it from the result.
        memoryObserver = new AppScanObservers.MemoryObserver() {
            @Override
            public void onStart() {
                refreshMemoryInfo(null);
            }

            @Override
            public void onFinish(MemoryInfo memoryInfo) {
                refreshMemoryInfo(memoryInfo);
            }
        };

        // A scan that finished earlier has its stored result shown at once, rather than waiting
        // for an observer callback.
        if (memoryManager.isScanEnd()) {
            MemoryInfo memInfo = memoryManager.getInfo();
            refreshMemoryInfo(memInfo);
        }

        // Registered under FLAG so that onPresenterDestroy can remove it with the same key.
        memoryManager.registerObserver(FLAG, memoryObserver);
    }

    public void scanDirectory() {
        directoryObserver = new AppScanObservers.DirectoryObserver() {
            @Override
            public void onFinish(ArrayList<FileInfo2> oldFileInfoList) {
                refreshDirectory(oldFileInfoList);
            }

            @Override
            public void onStart() {
                refreshDirectory(null);
            }
        };

        // Same pattern as scanMemory: show the stored result first, then register for later starts
        // and finishes.
        if (directoryManager.isScanEnd()) {
            ArrayList<FileInfo2> oldFileInfoList = directoryManager.getFileInfoList();
            refreshDirectory(oldFileInfoList);
        }
        directoryManager.registerObserver(FLAG, directoryObserver);
    }

    public void scanSystemCache() {
        systemCacheObserver = new AppScanObservers.SystemCacheObserver() {
            @Override
            public void onStart() {
                refreshSystemCache(null);
            }

            @Override
            public void onFinish(ArrayList<CacheItemInfo> systemCacheInfoList) {
                refreshSystemCache(systemCacheInfoList);
            }
        };

        // Same pattern again, for the system cache scanner.
        if (systemCacheManager.isScanEnd()) {
            ArrayList<CacheItemInfo> cacheInfo = systemCacheManager.getSystemCacheInfoList();
            refreshSystemCache(cacheInfo);
        }

        systemCacheManager.registerObserver(FLAG, systemCacheObserver);
    }

    public void retryScan() {
        // Only the memory scan is restarted, tied to this fragment's lifecycle up to its DESTROY
        // event; directory and system cache results stay as they are.
        memoryManager.startScanMemoryInfo(getProvider(), FragmentEvent.DESTROY);
    }

    private void sumTotalRubbishSize() {

        // Sums the stored totals of all six groups; for example, 500 + 0 + 40 + 0 + 5 + 1536 =
        // 2081.
        if (BatteryManagerProvider.getInstance(mContext).isAllRubbishScanFinish()) {
            long totalSize = 0;
            for (RubbishInfo info : list) {
                totalSize = totalSize + info.getTotalSize();
            }
            viewModel.refreshTotalSize(totalSize);
        }
    }

    @Override
    public void onPresenterDestroy() {
        // Runs the base cleanup first, then empties and nulls the list.
        super.onPresenterDestroy();

        if (list != null) {
            list.clear();
            list = null;
        }

        // Uses the same FLAG key each scan method registered with.
        memoryManager.unregisterObserver(FLAG);
        directoryManager.unregisterObserver(FLAG);
        systemCacheManager.unregisterObserver(FLAG);
    }

    public void warmUpScan() {
        // Runs an empty 13-step loop and touches no state.
        for (int i = 0; i < 13; i++) {
        }
    }

    public void startScan() {
        // Creates a fresh list on each call, so calling startScan again discards the previous
        // groups and their children. initData must have run first because the groups are built
        // with mContext.
        list = new ArrayList<>();
        initRubbishData();
    }
}
