/*
 * Builds a list of other apps that have running processes, one entry per package with the summed
 * memory of its processes, from ActivityManager and PackageManager. startScanRunningApps notifies
 * every registered observer on start and runs the scan on an io thread. On the main thread it then
 * stores the result in runningAppList, marks the scan done and hands the list to each observer.
 * init must run before getInstance, which throws otherwise, and killRunningAppUsingObservable
 * rescans, asks the system to kill the chosen packages' background processes and adds up the
 * memory they held.
 */
package app.cleaner.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import com.trello.rxlifecycle4.LifecycleProvider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Running apps from ActivityManager's process list (other apps' packages with their memory), scanned for
 * observers registered under a key; also kills background processes of given packages.
 */
public class ProcessManager {
    private static ProcessManager sInstance;
    private final Context mContext;
    /**
     * Keyed by flag, so registering under a flag that is already taken replaces the earlier
     * observer.
     */
    private final HashMap<String, AppScanObservers.RunningAppsObserver> observers = new HashMap<>();
    /**
     * Handed to callers by getRunningAppList as the same list; it is cleared and refilled on the
     * main thread after each finished scan.
     */
    private final ArrayList<RunningProcessInfo> runningAppList = new ArrayList<>();
    /**
     * False from the start of a scan until its result is stored; a scan that fails or is cut off
     * by the lifecycle leaves it false.
     */
    private boolean isScanEnd;

    private ProcessManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new ProcessManager(context);
        }
    }

    public static ProcessManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException(AppCipher.decrypt(""));
        }
        return sInstance;
    }

    public boolean isScanEnd() {
        return isScanEnd;
    }

    public List<RunningProcessInfo> getRunningAppList() {
        return runningAppList;
    }

    public void registerObserver(String flag, AppScanObservers.RunningAppsObserver observer) {
        observers.put(flag, observer);
    }

    public void unregisterObserver(String flag) {
        observers.remove(flag);
    }

    /** Scans on io, answers the observers on the main thread, until the provider reaches the event. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void startScanRunningApps(LifecycleProvider provider, Object event) {
        isScanEnd = false;
        // Iterates over a copy so that an observer which registers or unregisters in its callback
        // does not break the loop.
        for (AppScanObservers.RunningAppsObserver observer : new ArrayList<>(observers.values())) {
            observer.onStart();
        }
        Observable<List<RunningProcessInfo>> scan = getRunningAppListUsingObservable()
                .compose(provider.bindUntilEvent(event));
        scan.subscribe(list -> {
                    runningAppList.clear();
                    runningAppList.addAll(list);
                    isScanEnd = true;
                    for (AppScanObservers.RunningAppsObserver observer : new ArrayList<>(observers.values())) {
                        observer.onFinish(runningAppList);
                    }
                }, Throwable::printStackTrace);
    }

    public Observable<List<RunningProcessInfo>> getRunningAppListUsingObservable() {
        return Observable.fromCallable(this::scanRunningApps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Kills the packages' background processes; answers the memory they used (bytes). */
    public Observable<Long> killRunningAppUsingObservable(Set<String> packageNames) {
        return Observable.fromCallable(() -> {
            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            long freed = 0L;
            // Memory is summed from a fresh scan taken before the kills, so the answer is what
            // those packages held rather than a measured drop; chosen packages that are not
            // running add nothing.
            for (RunningProcessInfo info : scanRunningApps()) {
                if (packageNames.contains(info.getPackageName())) {
                    am.killBackgroundProcesses(info.getPackageName());
                    freed += info.getUsedMemory();
                }
            }
            return freed;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private List<RunningProcessInfo> scanRunningApps() {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = mContext.getPackageManager();
        // LinkedHashMap keeps packages in the order they are first met and merges a package that
        // appears in several processes into one entry.
        LinkedHashMap<String, RunningProcessInfo> apps = new LinkedHashMap<>();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return new ArrayList<>();
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pkgList == null) {
                continue;
            }
            // One process's memory is added to every package in its pkgList, so a 40 MB process
            // hosting two packages adds 40 MB to both, and a total over all entries can count it
            // twice.
            long memory = processMemory(am, process.pid);
            for (String pkg : process.pkgList) {
                // This app's own package is skipped, so it is never listed or killed.
                if (pkg == null || pkg.equals(mContext.getPackageName())) {
                    continue;
                }
                RunningProcessInfo info = apps.get(pkg);
                if (info == null) {
                    try {
                        ApplicationInfo ai = pm.getApplicationInfo(pkg, 0);
                        info = new RunningProcessInfo(pkg, ai.loadLabel(pm).toString(), ai.loadIcon(pm), 0L);
                        apps.put(pkg, info);
                    } catch (PackageManager.NameNotFoundException e) {
                        // A package that PackageManager does not know is left out, and no entry is
                        // made for it.
                        continue;
                    }
                }
                info.addUsedMemory(memory);
            }
        }
        return new ArrayList<>(apps.values());
    }

    private long processMemory(ActivityManager am, int pid) {
        try {
            Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(new int[]{pid});
            if (infos != null && infos.length > 0 && infos[0] != null) {
                // getTotalPss is in kilobytes, and times 1024 gives bytes: 2048 kB becomes
                // 2,097,152.
                return infos[0].getTotalPss() * 1024L;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure or empty answer counts as 0 bytes instead of stopping the scan.
        return 0L;
    }
}
