/*
 * Runs the battery-saver scan. startScan first reports the battery level to the view. It then
 * builds the app list from the running processes, falling back to the installed apps when none are
 * running. Both sources are mapped to AppBatteryInfo and handed to the view with refreshApps.
 */
package app.cleaner.core;

import android.content.Context;
import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.android.FragmentEvent;
import io.reactivex.rxjava3.core.Observable;
import java.util.ArrayList;
import java.util.List;

/**
 * Battery-saver presenter: the battery level (sticky ACTION_BATTERY_CHANGED) and the apps that draw
 * power (running apps, else the installed ones).
 */
public class BatteryPresenter extends BasePresenter<BatteryView> {
    public BatteryPresenter(LifecycleProvider<FragmentEvent> provider) {
        super(provider);
    }

    @Override
    public void initData() {
    }

    public void startScan() {
        // viewModel must already be attached, or this throws a NullPointerException.
        Context context = viewModel.getActivity();
        viewModel.refreshBatteryLevel(BatteryManagerProvider.getInstance(context).getBatteryManager().getBatteryLevel());
        final ProcessManager processManager = BatteryManagerProvider.getInstance(context).getProcessManager();
        final UninstallManager installed = UninstallManager.getInstance();
        processManager.getRunningAppListUsingObservable()
                .flatMap(running -> {
                    // flatMap chooses the source for each emission: the running apps when there
                    // are any, the installed apps otherwise.
                    if (!running.isEmpty()) {
                        List<AppBatteryInfo> apps = new ArrayList<>();
                        for (RunningProcessInfo info : running) {
                            apps.add(new AppBatteryInfo(info.getPackageName(), info.getAppName(), info.getIcon()));
                        }
                        return Observable.just(apps);
                    }
                    // Only reached for an empty running list, so at most one source's items reach
                    // the view for each emission.
                    return installed.getInstalledAppInfoUsingObservable().map(list -> {
                        List<AppBatteryInfo> apps = new ArrayList<>();
                        for (AppInfo info : list) {
                            apps.add(new AppBatteryInfo(info.getPackageName(), info.getName(), info.getDrawable()));
                        }
                        return apps;
                    });
                })
                .compose(getProvider().<List<AppBatteryInfo>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(apps -> viewModel.refreshApps(apps), Throwable::printStackTrace);
    }
}
