/*
 * Builds the memory-cleaning list for a MemoryView. It first watches the running-process scan and,
 * when that yields nothing, falls back to the installed-app scan, turning either source into
 * MemoryAppItem lists plus a summed used-memory total. Both managers come from
 * BatteryManagerProvider in initData, which must run before startScan or retryScan. Observers are
 * registered with both managers under one key and removed on destroy; startScan only attaches to
 * scans, while retryScan starts new ones.
 */
package app.cleaner.core;

import android.content.Context;

import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.LifecycleProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class MemoryPresenter extends BasePresenter<MemoryView>
{
  /**
   * The same key is used with both managers, so registering again replaces this presenter's
   * earlier observer rather than adding a second one.
   */
  private final String FLAG = AppCipher.decrypt("LiogYTM7");
  private ProcessManager processManager;
  private InstallAppManager appManager;
    private AppScanObservers.RunningAppsObserver runningAppsObserver;
    private AppScanObservers.InstallAppsObserver installAppsObserver;
  private final int MIN_COUNT = 5;
  private Context mContext;
  
  public MemoryPresenter(LifecycleProvider<FragmentEvent> provider)
  {
    super(provider);
  }
  
  // Up to five apps are taken whole; otherwise a shuffled random-length prefix of the list
  private ArrayList<MemoryAppItem> buildMemoryAppInfoByAppInfo(List<AppInfo> list)
  {
    if ((list == null) || (list.isEmpty())) {
      return null;
    }
    ArrayList<MemoryAppItem> arrayList = new ArrayList();
    if (list.size() <= 5)
    {
      Iterator<AppInfo> iterator = list.iterator();
      while (iterator.hasNext()) {
          arrayList.add(MemoryAppItem.appInfo2It(iterator.next()));
      }
      return arrayList;
    }
    Random random = new Random();
    // For a list of 12, nextInt(7) gives 0 to 6, so 5 to 11 items are taken: indices 0 up to that
    // count minus one, in shuffled order. A list longer than five therefore never yields all of
    // its entries.
    int i = random.nextInt(list.size() - 5) + 5;
    List<Integer> list2 = new ArrayList();
    int j = 0;
    while (j < i)
    {
       list2.add(j);
      j++;
    }
    Collections.shuffle(list2);
    for (Integer integer : list2) {
        arrayList.add(MemoryAppItem.appInfo2It(list.get(integer)));
    }

    return arrayList;
  }
  
  private ArrayList<MemoryAppItem> buildMemoryAppInfoByProcessInfo(List<RunningProcessInfo> list)
  {
    if ((list == null) || (list.isEmpty())) {
      return null;
    }
    // Every process becomes one item, in the order given, with no filtering or cap.
    ArrayList<MemoryAppItem> appItems = new ArrayList();
    for (RunningProcessInfo appProcessInfo : list) {
        appItems.add(MemoryAppItem.appProcess2It(appProcessInfo));
    }
    return appItems;
  }
  
  private void refreshInstallAppsInfo(List<AppInfo> appInfoList)
  {
    // A null list gives null items and a total of 0, which is how onStart clears the view.
    ArrayList<MemoryAppItem> appItems = buildMemoryAppInfoByAppInfo(appInfoList);
    
    ((MemoryView)viewModel).refreshTotalSize(sumMemorySize(appItems));
    ((MemoryView)viewModel).refreshApps(appItems);
  }
  
  // Falls back to the installed apps when no running process is found
  private void refreshRunningAppsInfo(List<RunningProcessInfo> appProcessInfoList)
  {
    ArrayList<MemoryAppItem> appItems = buildMemoryAppInfoByProcessInfo(appProcessInfoList);
    if ((appItems != null) && (!appItems.isEmpty()))
    {
      // Running apps win: a pending fallback scan of installed apps must not replace them.
      appManager.unregisterObserver(FLAG);
      ((MemoryView)viewModel).refreshTotalSize(sumMemorySize(appItems));
      ((MemoryView)viewModel).refreshApps(appItems);
    }
    else
    {
      scanInstallAppsInfo();
    }
  }
  
  /**
   * If the installed scan has already finished, the cached list is shown at once, and the observer
   * is then registered for later passes. Only the filtered pass is used; the include-system
   * callback is ignored.
   */
  private void scanInstallAppsInfo()
  {
    installAppsObserver = new AppScanObservers.InstallAppsObserver()
    {
      @Override
      public void onFinish(List<AppInfo> appInfoList)
      {
        refreshInstallAppsInfo(appInfoList);
      }
      
      @Override
      public void onFinishIncludeSys(List<AppInfo> appInfoList) {}
      
      @Override
      public void onStart()
      {
        refreshInstallAppsInfo(null);
      }
    };
    if (appManager.isScanEndingInstallApps()) {
      refreshInstallAppsInfo(appManager.getInstallAppList());
    }
    appManager.registerObserver(FLAG, installAppsObserver);
  }
  
  /**
   * The onStart callback passes null, which takes the fallback branch, so each new running scan
   * first shows installed apps until its own result arrives.
   */
  private void scanRunningAppsInfo()
  {
    runningAppsObserver = new AppScanObservers.RunningAppsObserver()
    {
      @Override
      public void onFinish(List<RunningProcessInfo> appProcessInfoList)
      {
        refreshRunningAppsInfo(appProcessInfoList);
      }
      
      @Override
      public void onStart()
      {
        refreshRunningAppsInfo(null);
      }
    };
    // A scan that has already finished is shown right away, since registering afterwards would not
    // replay it.
    if (processManager.isScanEnd()) {
      refreshRunningAppsInfo(processManager.getRunningAppList());
    }
    processManager.registerObserver(FLAG, runningAppsObserver);
  }
  
  private long sumMemorySize(ArrayList<MemoryAppItem> list)
  {
    long l = 0L;
    // An empty or null list gives 0 rather than an error, so the total is always defined.
    if ((list == null) || (list.isEmpty()))
    {
      l = 0L;
    }
    else
    {
      Iterator iterator = list.iterator();
      while (iterator.hasNext()) {
        l += ((MemoryAppItem)iterator.next()).getUsedMemory();
      }
    }
    return l;
  }
  
  @Override
  public void initData()
  {
    // The context is the view's activity, so the view must already be attached when initData runs.
    mContext = viewModel.getActivity();
    processManager = BatteryManagerProvider.getInstance(this.mContext).getProcessManager();
    appManager = BatteryManagerProvider.getInstance(this.mContext).getAppManager();
  }
  
  @Override
  public void onPresenterDestroy()
  {
    super.onPresenterDestroy();
    // Both observers are removed so that scans still running cannot call back into a destroyed
    // view.
    appManager.unregisterObserver(FLAG);
    processManager.unregisterObserver(FLAG);
  }
  
  public void retryScan()
  {
    // Both scans are bound to the fragment DESTROY event; their results reach the view only
    // through the observers that startScan registered.
    processManager.startScanRunningApps(getProvider(), FragmentEvent.DESTROY);
    appManager.startScanInstallApps(getProvider(), FragmentEvent.DESTROY);
  }
  
  public void startScan()
  {
    scanRunningAppsInfo();
  }

    public void runIdleSixtyFourLoop() {
        for (int i = 0; i < 64; ++i) { }
    }

    public void runIdleThirtySevenLoop() {
        for (int i = 0; i < 37; ++i) { }
    }
}
