package app.cleaner.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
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
        Context context = viewModel.getActivity();
        viewModel.refreshBatteryLevel(batteryLevel(context));
        final ProcessManager processManager = BatteryManagerProvider.getInstance(context).getProcessManager();
        final UninstallManager installed = UninstallManager.getInstance();
        processManager.getRunningAppListUsingObservable()
                .flatMap(running -> {
                    if (!running.isEmpty()) {
                        List<AppBatteryInfo> apps = new ArrayList<>();
                        for (RunningProcessInfo info : running) {
                            apps.add(new AppBatteryInfo(info.getPackageName(), info.getAppName(), info.getIcon()));
                        }
                        return Observable.just(apps);
                    }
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

    private static int batteryLevel(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return scale > 0 ? level * 100 / scale : level;
    }
}
