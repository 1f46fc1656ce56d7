/*
 * Scans installed apps for cache entries, clears caches, and reports results to observers
 * registered by tag. A scan resets the shared result list and isScanEnd, calls onStart on every
 * observer, then picks an Observable by API level. Below Android 8.0 it asks for per-package stats
 * through a PackageManager method called by reflection, with answers coming back through a
 * PackageStatsObserver callback. From 8.0 on it builds items from a random-length prefix of the
 * filtered, sorted installed apps. Results arrive on the main thread, replace systemCacheInfoList,
 * set isScanEnd and go to each observer's onFinish; a clean runs on an io thread and starts a new
 * scan once it yields its result.
 */
package app.cleaner.core;

import app.main.BaseSdkApplication;

import android.annotation.SuppressLint;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.format.Formatter;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.AppUtils;
import com.trello.rxlifecycle4.LifecycleProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import io.reactivex.rxjava3.functions.Consumer;

public class SystemCacheManager {
    /**
     * Floor for the 8.0+ path: up to 10 filtered apps are reported whole, while a larger list
     * yields between 10 and size - 1 items.
     */
    private final int MIN_COUNT = 10;
    private Context mContext;
    /**
     * Results of the latest finished scan. It is cleared when a scan starts and refilled on the
     * main thread, and the getter hands out this same instance, so callers see it change.
     */
    private ArrayList<CacheItemInfo> systemCacheInfoList;
    /**
     * Observers keyed by tag. Registering again under an existing tag replaces the earlier
     * observer, because HashMap.put overwrites it.
     */
    private HashMap<String, AppScanObservers.SystemCacheObserver> systemCacheObservers;
    /**
     * False from the start of a scan until its result has been stored; set true only inside the
     * subscriber's accept.
     */
    private boolean isScanEnd = false;
    /**
     * Only while this is true, on 8.0+, does getInstalledAppInfo check usage-stats permission and
     * use StorageStatsManager sizes. Otherwise sizes come from the APK file length.
     */
    private boolean startUsageStatsPermission = false;

    public SystemCacheManager(Context context) {
        this.mContext = context;
        this.systemCacheInfoList = new ArrayList<>();
        this.systemCacheObservers = new HashMap<>();
    }

    /**
     * 清理系统缓存
     *
     * @param packageNameList 所选的包名集合
     * @return
     */
    private boolean cleanSystemCache(final List<String> packageNameList) {
        // A null list returns false and deletes nothing. A missing external cache dir returns true
        // before any deletion or system call.
        if (packageNameList == null) {
            return false;
        }

        // Other apps' cache paths are derived by replacing this app's package name inside its own
        // external cache path with the target package name. String.replace swaps every occurrence
        // of the name in the path.
        File cacheDir = mContext.getExternalCacheDir();
        if (cacheDir == null) {
            return true;
        }
        PackageManager packageManager = mContext.getPackageManager();
        List<ApplicationInfo> installedApplication = packageManager.getInstalledApplications(256);

        for (ApplicationInfo applicationInfo : installedApplication) {
            // Only packages that are both installed and named in the list are touched; listed
            // names with no installed app are ignored.
            if (packageNameList.contains(applicationInfo.packageName)) {
                String path = cacheDir.getAbsolutePath().replace(mContext.getPackageName(),
                        applicationInfo.packageName);
                File file = new File(path);
                if (file.exists() && file.isDirectory()) {
                    FileUtils.deleteTarget(path);
                }
            }
        }

        // A one-element array lets the anonymous observer write the outcome. The method returns
        // whatever the callback has stored by the time invoke returns, so it stays false if the
        // callback has not run yet.
        final boolean[] isSuccess = {false};
        try {
            // Reflective lookup of a PackageManager method whose name comes from
            // AppCipher.decrypt, with signature (long, IPackageDataObserver). It is invoked with
            // Long.MAX_VALUE as the long argument.
            Method method = packageManager.getClass().getMethod(AppCipher.decrypt(""), long.class, IPackageDataObserver.class);
            method.invoke(packageManager, Long.MAX_VALUE, new IPackageDataObserver.Stub() {
                @Override
                public void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException {
                    isSuccess[0] = succeeded;
                }
            });
        } catch (NoSuchMethodException e) {
            // A reflective failure is only printed, leaving the returned result false.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return isSuccess[0];
    }

    private long getAppSize(ApplicationInfo mApplicationInfo) {
        // Size is the length of the public APK file alone. A missing file gives 0 through
        // File.length, and an exception such as a null path also returns 0.
        try {
            String sourceDir = mApplicationInfo.publicSourceDir;
            File mfile = new File(sourceDir);
            return mfile.length();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private String getApplicationName(Context context, ApplicationInfo mApplicationInfo) {
        // The label is loaded through the application context's PackageManager, whatever context
        // is passed in.
        PackageManager pm = context.getApplicationContext().getPackageManager();
        String appName = mApplicationInfo.loadLabel(pm).toString();
        return appName;
    }

    /**
     * 普遍情况下使用的Observable。
     * 走aidl方式
     */
    private Observable<ArrayList<CacheItemInfo>> getGenuineObservable() {
        // initAidlCache runs on an io thread when subscribed; its list is emitted once on the main
        // thread, then the stream completes.
        return Observable.create(new ObservableOnSubscribe<ArrayList<CacheItemInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<CacheItemInfo>> e) throws Exception {
                ArrayList<CacheItemInfo> cacheInfos = initAidlCache();
                e.onNext(cacheInfos);
                e.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取包的图标
     *
     * @return 图标
     */
    private Drawable getIconByPkgName(Context context, String pkgName) {
        Drawable drawable = null;
        // Returns null for a null package name or for a package the PackageManager cannot find.
        if (pkgName != null) {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            try {
                ApplicationInfo ifno = pm.getPackageInfo(pkgName, 0).applicationInfo;
                drawable = ifno.loadIcon(pm);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return drawable;
    }

    private long getInstallTime(ApplicationInfo mApplicationInfo) {
        // The last-modified time of the sourceDir APK serves as install time, in epoch
        // milliseconds. A missing file yields 0 through File.lastModified, and an exception
        // returns 0.
        try {
            String sourceDir = mApplicationInfo.sourceDir;
            File mfile = new File(sourceDir);
            return mfile.lastModified();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private ArrayList<AppInfo> getInstalledAppInfo(Context context, boolean isFilter) {
        List<PackageInfo> tempPkgList = getInstalledPackages(context);
        ArrayList<AppInfo> pakList = new ArrayList<>();

        // The StorageStats path needs the flag, API 26 or higher, and granted usage-stats
        // permission; failing any of these falls back to APK file length.
        if (startUsageStatsPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (PermissionChecker.hasUsageStatsPermission(context)) {
                getPackageInfo_New(context, isFilter, tempPkgList, pakList);
            } else {
                getPackageInfo_old(context, isFilter, tempPkgList, pakList);
            }
        } else {
            getPackageInfo_old(context, isFilter, tempPkgList, pakList);
        }

        // Ordered by AppInfo's own compareTo. initInstallAppCache depends on this order, because
        // it takes a prefix of this list.
        Collections.sort(pakList);
        return pakList;
    }

    /**
     * 通过aidl获取包的缓存信息
     *
     * @param pkgName  包名
     * @param statsObs 回调
     */
    private void getPackageInfo(String pkgName, IPackageStatsObserver.Stub statsObs) {
        // The stats arrive later through statsObs, not as a return value. Any failure is printed
        // and swallowed, so the caller's loop goes on to the next package.
        try {
            PackageManager pm = BaseSdkApplication.getInstance().getPackageManager();
            Method method = pm.getClass().getMethod(AppCipher.decrypt(""), String.class, IPackageStatsObserver.class);
            method.invoke(pm, pkgName, statsObs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void getPackageInfo_New(Context context, boolean isFilter, List<PackageInfo> tempPkgList, ArrayList<AppInfo> pakList) {
        try {
            // The system service name comes from AppCipher.decrypt, and the result is cast to
            // StorageStatsManager.
            StorageStatsManager mStatsManager = (StorageStatsManager)
                    context.getSystemService(AppCipher.decrypt(""));

            for (PackageInfo info : tempPkgList) {

                ApplicationInfo applicationInfo = info.applicationInfo;
                int uid = applicationInfo.uid;
                UUID storageUuid = applicationInfo.storageUuid;

                try {
                    // Stats are queried per package by storage volume UUID and uid; the stored
                    // size is cache + app + data bytes, for example 5 MB + 40 MB + 10 MB = 55 MB.
                    StorageStats storageStats = mStatsManager.queryStatsForUid(storageUuid, uid);
                    long appSize = storageStats.getAppBytes(); //应用的Size
                    long dataSize = storageStats.getDataBytes(); //数据的大小
                    long cacheSize = storageStats.getCacheBytes(); //应用的缓存大小
                    Formatter.formatFileSize(context, appSize);
                    Formatter.formatFileSize(context, dataSize);
                    Formatter.formatFileSize(context, cacheSize);

                    AppInfo appInfo = new AppInfo();
                    ApplicationInfo mApplicationInfo = info.applicationInfo;

                    // With filtering on, only enabled, non-system packages other than this app are
                    // kept, so isSystem can be fixed at false.
                    if (isFilter) {
                        if (!isSystemApp(mApplicationInfo) && !info.packageName.equals(
                                AppUtils.getAppPackageName()) && !isAppDisable(context, info.packageName)) {
                            appInfo.setPackageInfo(info)
                                    .setPackageName(info.packageName)
                                    .setDrawable(getIconByPkgName(context, info.packageName))
                                    .isSystem(false)
                                    .setInstallTime(getInstallTime(mApplicationInfo))
                                    .setName(getApplicationName(context, mApplicationInfo));
                            appInfo.setSize(cacheSize + appSize + dataSize);

                            pakList.add(appInfo);
                        }
                    } else {
                        appInfo.setPackageInfo(info)
                                .setPackageName(info.packageName)
                                .setDrawable(getIconByPkgName(context, info.packageName))
                                .isSystem(isSystemApp(mApplicationInfo))
                                .setInstallTime(getInstallTime(mApplicationInfo))
                                .setName(getApplicationName(context, mApplicationInfo));
                        appInfo.setSize(cacheSize + appSize + dataSize);

                        pakList.add(appInfo);
                    }

                } catch (IOException e) {
                    // An IOException skips just that package. Any other exception reaches the
                    // empty outer catch, which ends the loop and leaves pakList with the entries
                    // added so far.
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }
    }

    private void getPackageInfo_old(Context context, boolean isFilter, List<PackageInfo> tempPkgList, ArrayList<AppInfo> pakList) {
        for (PackageInfo info : tempPkgList) {
            AppInfo appInfo = new AppInfo();
            ApplicationInfo mApplicationInfo = info.applicationInfo;

            // Same filter as the StorageStats path, but the size here is only the APK file length
            // from getAppSize.
            if (isFilter) {
                if (!isSystemApp(mApplicationInfo) && !info.packageName.equals(
                        AppUtils.getAppPackageName()) && !isAppDisable(context, info.packageName)) {
                    appInfo.setPackageInfo(info)
                            .setPackageName(info.packageName)
                            .setDrawable(getIconByPkgName(context, info.packageName))
                            .isSystem(false)
                            .setInstallTime(getInstallTime(mApplicationInfo))
                            .setName(getApplicationName(context, mApplicationInfo));
                    appInfo.setSize(getAppSize(mApplicationInfo));

                    pakList.add(appInfo);
                }
            } else {
                appInfo.setPackageInfo(info)
                        .setPackageName(info.packageName)
                        .isSystem(isSystemApp(mApplicationInfo))
                        .setInstallTime(getInstallTime(mApplicationInfo))
                        .setDrawable(getIconByPkgName(context, info.packageName))
                        .setName(getApplicationName(context, mApplicationInfo));
                appInfo.setSize(getAppSize(mApplicationInfo));
                pakList.add(appInfo);
            }
        }
    }

    /**
     * 8.0及以上使用这个Obs
     */
    private Observable<ArrayList<CacheItemInfo>> getShamObservable() {
        // Runs initInstallAppCache on an io thread and emits its list once on the main thread.
        return Observable.create(new ObservableOnSubscribe<ArrayList<CacheItemInfo>>() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void subscribe(ObservableEmitter<ArrayList<CacheItemInfo>> e) throws Exception {
                ArrayList<CacheItemInfo> cacheInfos = initInstallAppCache();
                e.onNext(cacheInfos);
                e.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    @SuppressLint("WrongConstant")
    private ArrayList<CacheItemInfo> initAidlCache() {
        // Installed applications are listed, then getPackageInfo is called once for each, all
        // sharing one observer whose listener appends non-null items to list.
        final PackageManager pm = BaseSdkApplication.getInstance().getPackageManager();
        List<ApplicationInfo> installedPackages = pm.getInstalledApplications(256); //所有包名
        final ArrayList<CacheItemInfo> list = new ArrayList<>();

        ScanListener listener = new ScanListener() {
            @Override
            public void onResult(CacheItemInfo info) {
                if (info != null) {
                    list.add(info);
                }
            }
        };

        PackageStatsObserver statsObs = new PackageStatsObserver(listener);

        final int count = installedPackages.size();
        for (int i = 0; i < count; i++) {
            String name = installedPackages.get(i).packageName;
            getPackageInfo(name, statsObs);
        }

        // Returns the list holding whatever the callbacks have added by this point.
        return list;
    }

    /**
     * 随机挑选N个 给Android 8.0以上使用
     */
    private ArrayList<CacheItemInfo> initInstallAppCache() {
        ArrayList<CacheItemInfo> items = new ArrayList<>();
        // Uses the filtered list, so system apps, disabled apps and this app never appear.
        ArrayList<AppInfo> installedAppInfo = getInstalledAppInfo(mContext, true);

        if (installedAppInfo == null || installedAppInfo.isEmpty()) return items;

        // Ten or fewer apps: every one is converted and returned in sorted order.
        if (installedAppInfo.size() <= MIN_COUNT) { // 数量不超过MIN_COUNT 全部返回
            for (AppInfo appInfo : installedAppInfo) {
                items.add(CacheItemInfo.appInfo2It(appInfo));
            }
            return items;
        }

        // nextInt(size - 10) + 10 gives a count in [10, size - 1]; for 25 apps, nextInt(15) yields
        // 0 to 14, so 10 to 24 items.
        int randomCount = new Random().nextInt(
                installedAppInfo.size() - MIN_COUNT) + MIN_COUNT;

        // Indices run from 0 to randomCount - 1, so the chosen apps are always the first
        // randomCount entries of the sorted list; the shuffle changes only their order.
        List<Integer> tempList = new ArrayList<>();
        for (int i2 = 0; i2 < randomCount; i2++) {
            tempList.add(i2);
        }

        Collections.shuffle(tempList); // 随机顺序

        for (Integer index : tempList) {
            items.add(CacheItemInfo.appInfo2It(installedAppInfo.get(index)));
        }

        return items;
    }

    private boolean isAppDisable(Context context, String packageName) {
        try {
            // A lookup failure counts as disabled, so filtered lists drop packages that cannot be
            // resolved.
            return !context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    private boolean isSystemApp(ApplicationInfo mApplicationInfo) {
        // A null info counts as non-system. Preinstalled apps and updated system apps both count
        // as system.
        if (mApplicationInfo == null) {
            return false;
        }
        return (mApplicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (mApplicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
    }

    /**
     * 清理系统缓存
     */
    public Observable<Boolean> cleanSystemCacheObservable(final List<String> packageNameList) {
        // Deferred: nothing is cleaned until subscription. The work then runs on an io thread and
        // the boolean is delivered on the main thread.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                e.onNext(cleanSystemCache(packageNameList));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取安装包列表
     *
     * @param context 上下文
     * @return 安装包列表
     */
    public List<PackageInfo> getInstalledPackages(Context context) {
        // Flags 0 give basic package info only. If the PackageManager call throws, an empty list
        // is returned instead.
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        List<PackageInfo> installedPackages = new ArrayList<>();
        try {
            installedPackages = packageManager.getInstalledPackages(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return installedPackages;
    }

    public ArrayList<CacheItemInfo> getSystemCacheInfoList() {
        // Returns the live list, which the next scan clears and refills.
        return systemCacheInfoList;
    }

    public Observable<ArrayList<CacheItemInfo>> getSystemCacheObservable() {
        // From API 26 on, the installed-app path is always used and the per-package stats callback
        // path is never reached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return getShamObservable();
        }

        return getGenuineObservable();
    }

    public boolean isScanEnd() {
        return isScanEnd;
    }

    public void registerObserver(String tag, AppScanObservers.SystemCacheObserver systemCacheObserver) {
        // Keys are the tag values; several observers can coexist only under distinct tags.
        systemCacheObservers.put(tag, systemCacheObserver);
    }

    /**
     * 清理系统缓存，完成后重新扫描
     *
     * @param packageNameList 包名列表
     */
    public void startCleanSystemCache(List<String> packageNameList) {
        // The boolean result is ignored: any emitted value, true or false, starts a new unbound
        // scan.
        cleanSystemCacheObservable(packageNameList).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                startScanSystemCacheInfo();
            }
        });
    }

    public void startScanSystemCacheInfo() {
        // Unbound scan: the subscription lives until the stream completes, whatever the caller's
        // lifecycle.
        startScanSystemCacheInfo(false, null, null);
    }

    public void unregisterObserver(String tag) {
        systemCacheObservers.remove(tag);
    }


    public void startScanSystemCacheInfo(LifecycleProvider lifecycleProvider, Object destroyEvent) {
        // Bound scan: after destroyEvent, the pending result is dropped and observers are not
        // notified.
        startScanSystemCacheInfo(true, lifecycleProvider, destroyEvent);
    }

    private void startScanSystemCacheInfo(boolean isbindLifecycle, LifecycleProvider lifecycleProvider, Object destroyEvent) {
        // The state is reset before onStart so observers see an empty list and isScanEnd false for
        // the whole scan.
        isScanEnd = false;
        systemCacheInfoList.clear();

        for (Map.Entry<String, AppScanObservers.SystemCacheObserver> stringSystemCacheObserverEntry : systemCacheObservers.entrySet()) {
            stringSystemCacheObserverEntry.getValue().onStart();
        }
        Observable<ArrayList<CacheItemInfo>> observable = getSystemCacheObservable();
        if (isbindLifecycle) {
            // bindUntilEvent is composed after the scheduler operators, so it ends the stream when
            // the given lifecycle event fires.
            observable = observable.compose(lifecycleProvider.bindUntilEvent( destroyEvent));
        }

        observable.subscribe(new Consumer<ArrayList<CacheItemInfo>>() {
            @Override
            public void accept(ArrayList<CacheItemInfo> cacheItemInfos) throws Exception {
                // Cleared again here so the list holds exactly this emission, even if something
                // was added after the scan started.
                systemCacheInfoList.clear();
                systemCacheInfoList.addAll(cacheItemInfos);
                isScanEnd = true;

                if (systemCacheObservers.size() > 0) {
                    for (Map.Entry<String, AppScanObservers.SystemCacheObserver> stringSystemCacheObserverEntry : systemCacheObservers.entrySet()) {
                        // Each observer receives the shared list itself, so it sees later scans'
                        // changes too.
                        stringSystemCacheObserverEntry.getValue().onFinish(systemCacheInfoList);
                    }
                }
            }
        });
    }

    public void spinLoop96() {
        for (int i = 0; i < 96; i++) {
        }
    }

    public void spinLoop31() {
        for (int i = 0; i < 31; i++) {
        }
    }

    public void spinLoop59() {
        for (int i = 0; i < 59; i++) {
        }
    }

    public void spinLoop62() {
        for (int i = 0; i < 62; i++) {
        }
    }

    /**
     * Binder callback from the reflective stats call. It turns each successful result with a
     * positive cache size into a CacheItemInfo for the listener.
     */
    public class PackageStatsObserver extends IPackageStatsObserver.Stub {
        private ScanListener listener;


        public PackageStatsObserver(ScanListener listener) {
            this.listener = listener;
        }

        @Override
        public void onGetStatsCompleted(PackageStats pStats, boolean succeeded)
                throws RemoteException {
            // Failed or null results are dropped without notifying the listener.
            if (succeeded == false || pStats == null) {
                return;
            }
            String pkgName = pStats.packageName;

            // A missing package name and this app's own package are both skipped.
            if (TextUtils.isEmpty(pkgName) || AppUtils.getAppPackageName().equals(pkgName)) {
                return;
            } else {
                // Internal plus external cache, for example 3 MB + 2 MB = 5 MB; a total of zero or
                // less yields no item.
                long cacheSize = pStats.cacheSize + pStats.externalCacheSize;
                if (cacheSize <= 0) {
                    return;
                }
                CacheItemInfo appCacheInfo = new CacheItemInfo();
                appCacheInfo.setIcon(AppUtils.getAppIcon(pkgName));
                // The display name is the package name, not the app label.
                appCacheInfo.setName(pkgName);
                appCacheInfo.setPkgName(pkgName);
                appCacheInfo.setSize(cacheSize);
                // A null listener is allowed; the item is then built and discarded.
                if (listener != null) {
                    listener.onResult(appCacheInfo);
                }
            }
        }
    }

    /**
     * Receives each cache item that the stats observer produces.
     */
    public interface ScanListener {
        void onResult(CacheItemInfo cacheItemInfo);
    }
}
