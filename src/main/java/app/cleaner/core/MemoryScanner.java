/*
 * Runs a memory reading on each startScanMemoryInfo call and sends its start and finish to the
 * registered observers, which are keyed by tag. The latest result and a done flag stay readable
 * through getInfo and isScanEnd.
 */
package app.cleaner.core;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/** Reads the device memory on io and tells its observers (tag -> MemoryObserver) on main. */
public class MemoryScanner {
    private final Context mContext;
    /**
     * A repeated tag replaces its observer. The call order across tags is HashMap order, which is
     * unspecified.
     */
    private final HashMap<String, AppScanObservers.MemoryObserver> observers = new HashMap<>();
    private MemoryInfo info;
    private boolean isScanEnd = false;

    public MemoryScanner(Context context) {
        mContext = context;
    }

    public boolean isScanEnd() {
        return isScanEnd;
    }

    public MemoryInfo getInfo() {
        return info;
    }

    public void registerObserver(String tag, AppScanObservers.MemoryObserver observer) {
        observers.put(tag, observer);
    }

    public void unregisterObserver(String tag) {
        observers.remove(tag);
    }

    public void startScanMemoryInfo(LifecycleProvider<FragmentEvent> provider, FragmentEvent destroyEvent) {
        // The flag is cleared before observers get onStart, so during a repeat scan isScanEnd is
        // false while getInfo still answers the previous reading.
        isScanEnd = false;
        for (Map.Entry<String, AppScanObservers.MemoryObserver> entry : observers.entrySet()) {
            entry.getValue().onStart();
        }
        Observable.fromCallable(() -> MemoryInfo.read(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(provider.<MemoryInfo>bindUntilEvent(destroyEvent))
                .subscribe(memoryInfo -> {
                    // Set before onFinish runs, so handlers already see isScanEnd true. An error
                    // only prints a stack trace and leaves the flag false.
                    info = memoryInfo;
                    isScanEnd = true;
                    for (Map.Entry<String, AppScanObservers.MemoryObserver> entry : observers.entrySet()) {
                        entry.getValue().onFinish(memoryInfo);
                    }
                }, Throwable::printStackTrace);
    }
}
