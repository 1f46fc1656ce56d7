/*
 * Scans installed packages through PackageManager on an RxJava IO thread and reports results on
 * the main thread to observers registered by string key. Each scan start runs two passes: one
 * keeps system apps and only hands its list to onFinishIncludeSys, the other drops system,
 * disabled and own-package apps, replaces the cached installAppList and goes to onFinish. Two
 * flags record whether each pass has delivered, so a caller can read the cached list when the
 * filtered pass is done and register for later passes. Observers are called in HashMap iteration
 * order.
 */
package app.cleaner.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.AppUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

public class InstallAppManager
{
  private Context mContext;
  /**
   * Both flags start true, so before any scan the empty cached list reads as a finished result.
   */
  private boolean isScanEndInstallApps = true;
  private boolean isScanEndInstallAppsIncludeSystem = true;
  private HashMap<String, AppScanObservers.InstallAppsObserver> installAppsObservers;
  /**
   * This one list instance is kept for the manager's life and only cleared and refilled, so a
   * reference from getInstallAppList sees later results.
   */
  private ArrayList<AppInfo> installAppList;
  
  public InstallAppManager(Context context)
  {
    mContext = context;
    installAppList = new ArrayList();
    installAppsObservers = new HashMap();
  }
  
  /**
   * Uses the length of the public APK file as the app size; a failure such as a null path is
   * caught and reported as 0.
   */
  private long getAppSize(ApplicationInfo appInfo)
  {
    try
    {
      String sourceDir = appInfo.publicSourceDir;
      File file = new File(sourceDir);
      return file.length();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return 0L;
  }
  
  private String getApplicationName(Context context, ApplicationInfo info)
  {
    PackageManager pm = context.getApplicationContext().getPackageManager();
    return info.loadLabel(pm).toString();
  }
  
  private Drawable getIconByPkgName(Context context, String pkgName)
  {
    Drawable icon = null;
    if (pkgName != null)
    {
      PackageManager packageManager = context.getApplicationContext().getPackageManager();
      try
      {
        PackageInfo packageInfo = 
        packageManager.getPackageInfo(pkgName, 0);
        icon = packageInfo.applicationInfo.loadIcon(packageManager);
      }
      catch (PackageManager.NameNotFoundException e)
      {
        e.printStackTrace();
      }
    }
    return icon;
  }
  
  /**
   * Uses the APK file's last-modified time as the install time, or 0 if reading it throws.
   */
  private long getInstallTime(ApplicationInfo info)
  {
    try
    {
      String sourceDir = info.sourceDir;
      File file = new File(sourceDir);
      return file.lastModified();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return 0L;
  }
  
  // With filterSystem set, system, disabled and this app's own package are left out
  private ArrayList<AppInfo> getInstalledAppInfo(Context context, boolean filterSystem)
  {
    // An exception from PackageManager yields an empty list, so the result is then an empty list,
    // not an error.
    List installedPackages = getInstalledPackages(context);
    ArrayList<AppInfo> appInfoList = new ArrayList();
    Iterator iterator = ((List)installedPackages).iterator();
    while (iterator.hasNext())
    {
      PackageInfo packageInfo = (PackageInfo)iterator.next();
      AppInfo appInfo = new AppInfo();
      ApplicationInfo applicationInfo = packageInfo.applicationInfo;
      if (filterSystem)
      {
        // The disabled check runs last, so only non-system packages other than this app pay for
        // the extra getApplicationInfo lookup.
        if ((!isSystemApp(applicationInfo)) && (!packageInfo.packageName.equals(AppUtils.getAppPackageName())) && (!isAppDisable(context, packageInfo.packageName)))
        {
          // Icon and label are loaded per package during the scan, which is why the whole method
          // is run off the main thread.
          appInfo.setPackageInfo(packageInfo).setPackageName(packageInfo.packageName).setDrawable(getIconByPkgName(context, packageInfo.packageName)).isSystem(false).setInstallTime(getInstallTime(applicationInfo)).setName(getApplicationName(context, applicationInfo));
          
          appInfo.setSize(getAppSize(applicationInfo));
          appInfoList.add(appInfo);
        }
      }
      else
      {
        appInfo.setPackageInfo(packageInfo).setPackageName(packageInfo.packageName).setDrawable(getIconByPkgName(context, packageInfo.packageName)).isSystem(isSystemApp(applicationInfo)).setInstallTime(getInstallTime(applicationInfo)).setName(getApplicationName(context, applicationInfo));
        
        appInfo.setSize(getAppSize(applicationInfo));
        appInfoList.add(appInfo);
      }
    }
    // Ordering comes from AppInfo's natural order, so the two passes sort the same way.
    Collections.sort(appInfoList);
    return appInfoList;
  }
  
  /**
   * The scan runs when subscribed, on the IO scheduler, and its single list arrives on the main
   * thread, so callbacks may touch views and the shared list without locking.
   */
  Observable<ArrayList<AppInfo>> getInstalledAppInfoObservable(final Context context, final boolean filterSystem)
  {
    return Observable.create(new ObservableOnSubscribe<ArrayList<AppInfo>>()
    {
      @Override
      public void subscribe(ObservableEmitter<ArrayList<AppInfo>> emitter)
        throws Exception
      {
        emitter.onNext(getInstalledAppInfo(context, filterSystem));
        emitter.onComplete();
      }
    })
      .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  }
  
  private List<PackageInfo> getInstalledPackages(Context context)
  {
    PackageManager packageManager = context.getApplicationContext().getPackageManager();
    List packageInfoList = new ArrayList();
    try
    {
      packageInfoList = 
      packageManager.getInstalledPackages(0);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return packageInfoList;
  }
  
  private boolean isAppDisable(Context context, String packageName)
  {
    // Starts as true so that a failed lookup counts the package as disabled and filters it out.
    boolean isDisable = true;
    try
    {
      PackageManager packageManager = context.getPackageManager();
      ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
      isDisable = !applicationInfo.enabled;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return isDisable;
  }

    // FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP
    private boolean isSystemApp(ApplicationInfo info) {
        // A null ApplicationInfo is treated as a non-system app.
        boolean isSys = false;
        if (info != null) {
            if (((info.flags & 1) != 0) || ((info.flags & 128) != 0)) {
                isSys = true;
            }
        }
        return isSys;
    }

    public ArrayList<AppInfo> getInstallAppList() {
        return installAppList;
    }

    public boolean isScanEndingInstallApps() {
        return isScanEndInstallApps;
    }

    public boolean isScanEndingInstallAppsIncludeSystem() {
        return isScanEndInstallAppsIncludeSystem;
    }

    /**
     * One observer per key: registering again under the same key replaces the earlier observer.
     */
    public void registerObserver(String flag, AppScanObservers.InstallAppsObserver observer) {
        installAppsObservers.put(flag, observer);
    }

    /**
     * This variant does not bind to a lifecycle, so both passes run to completion even after the
     * caller is gone.
     */
    public void startScanInstallApps() {
        startScanInstallApps(false, null, null);
    }

    public void unregisterObserver(String flag) {
        installAppsObservers.remove(flag);
    }

    /**
     * Both passes are cancelled when the provider emits bindEvent; a cancelled pass leaves its
     * flag false.
     */
    public void startScanInstallApps(com.trello.rxlifecycle4.LifecycleProvider provider, Object bindEvent) {
        startScanInstallApps(true, provider, bindEvent);
    }

    private void startScanInstallApps(boolean isBindLifecycle,
                                      com.trello.rxlifecycle4.LifecycleProvider provider, Object bindEvent) {
        // Both flags are cleared before the passes start, so readers of the cached list know a new
        // result is pending.
        isScanEndInstallApps = false;
        isScanEndInstallAppsIncludeSystem = false;

        // onStart runs synchronously on the calling thread, before either pass has begun.
        for (java.util.Map.Entry<String, AppScanObservers.InstallAppsObserver> entry : installAppsObservers.entrySet()) {
            entry.getValue().onStart();
        }

        Observable<ArrayList<AppInfo>> obsIncludeSys = getInstalledAppInfoObservable(mContext, false);
        if (isBindLifecycle) {
            // The provider is used only in this branch, so the null provider from the unbound
            // variant is never touched.
            obsIncludeSys = obsIncludeSys.compose(provider.bindUntilEvent(bindEvent));
        }
        obsIncludeSys.subscribe(new Consumer<ArrayList<AppInfo>>() {
            @Override
            public void accept(ArrayList<AppInfo> appInfoList) throws Exception {
                // The list that includes system apps is not stored; it reaches only observers
                // registered at delivery time.
                isScanEndInstallAppsIncludeSystem = true;
                if (installAppsObservers.size() > 0) {
                    for (java.util.Map.Entry<String, AppScanObservers.InstallAppsObserver> entry : installAppsObservers.entrySet()) {
                        entry.getValue().onFinishIncludeSys(appInfoList);
                    }
                }
            }
        });

        // The two passes run independently, so their results can arrive in either order.
        Observable<ArrayList<AppInfo>> obs = getInstalledAppInfoObservable(mContext, true);
        if (isBindLifecycle) {
            obs = obs.compose(provider.bindUntilEvent(bindEvent));
        }
        obs.subscribe(new Consumer<ArrayList<AppInfo>>() {
            @Override
            public void accept(ArrayList<AppInfo> appInfos) throws Exception {
                // The cached list is replaced in place before the flag is set, so an observer that
                // reads getInstallAppList during onFinish already sees the new data.
                installAppList.clear();
                installAppList.addAll(appInfos);

                isScanEndInstallApps = true;
                if (installAppsObservers.size() > 0) {
                    for (java.util.Map.Entry<String, AppScanObservers.InstallAppsObserver> entry : installAppsObservers.entrySet()) {
                        // Observers get the shared cached list itself, not a copy.
                        entry.getValue().onFinish(installAppList);
                    }
                }
            }
        });
    }

    public void runIdleFortyLoop() {
        for (int i = 0; i < 40; ++i) { }
    }

    public void runIdleSeventeenLoop() {
        for (int i = 0; i < 17; ++i) { }
    }
}
