/*
 * Shows the battery temperature as the device temperature and lists apps whose rows can be ticked.
 * initData reads the sticky battery intent once, then loads the running processes, falling back to
 * the installed apps when none are running, and refreshApps fills the adapter. Each row toggle
 * re-evaluates the cool button. coolDown kills the selected packages, opens CleanActivity with the
 * freed amount and finishes. Both streams are bound until DESTROY.
 */
package app.cleaner.core;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.abhandroiding.acctsz.R;
import com.trello.rxlifecycle4.android.ActivityEvent;
import io.reactivex.rxjava3.core.Observable;
import java.util.ArrayList;
import java.util.List;

/**
 * CPU cooler screen: the device temperature and the apps that load the CPU (running apps, else installed ones);
 * Cool down stops the ticked apps and the clean screen shows the memory freed.
 */
public class CpuCoolerActivity extends BaseActivity<CpuTempPresenter, CpuTempView> implements CpuTempView, View.OnClickListener {
    private TextView tvTemperature;
    private Button btnCool;
    /**
     * Backing list of the adapter, replaced only in refreshApps before notifyDataSetChanged.
     */
    private final List<MemoryAppItem> apps = new ArrayList<>();
    private final RecyclerView.Adapter<CpuAppViewHolder> adapter = new RecyclerView.Adapter<CpuAppViewHolder>() {
        @NonNull
        @Override
        public CpuAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return CpuAppViewHolder.newInstance(parent.getContext(), parent);
        }

        @Override
        public void onBindViewHolder(@NonNull CpuAppViewHolder holder, int position) {
            // After a toggle, the row callback recomputes the button state from the whole list, so
            // the button enables on the first tick and disables when the last tick is cleared.
            holder.configure(CpuCoolerActivity.this, apps.get(position), () -> btnCool.setEnabled(isSelectOne()));
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    };

    @Override
    public int initLayoutId() {
        return R.layout.activity_cpu_cooler;
    }

    @Override
    public void initView() {
        HeaderView header = findViewById(R.id.cpu_header);
        header.showHeader(R.string.cpu_cooler, this);
        tvTemperature = findViewById(R.id.tv_cpu_temperature);
        RecyclerView rv = findViewById(R.id.rv_cpu_apps);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        btnCool = findViewById(R.id.btn_cpu_cool);
        btnCool.setOnClickListener(this);
    }

    @Override
    public CpuTempPresenter initPresenter() {
        return new CpuTempPresenter(this);
    }

    @Override
    public void initData() {
        // Passing a null receiver registers nothing and only returns the last sticky battery
        // broadcast, which may be null.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 312 becomes 31.2; a missing
            // extra shows 0.0.
            refreshCpuTemperature(battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0);
        }
        BatteryManagerProvider.getInstance(this).getProcessManager().getRunningAppListUsingObservable()
                .flatMap(running -> {
                    List<MemoryAppItem> items = new ArrayList<>();
                    for (RunningProcessInfo info : running) {
                        items.add(MemoryAppItem.appProcess2It(info));
                    }
                    // Running processes take priority; only an empty result triggers the
                    // installed-apps query.
                    if (!items.isEmpty()) {
                        return Observable.just(items);
                    }
                    return UninstallManager.getInstance().getInstalledAppInfoUsingObservable().map(list -> {
                        List<MemoryAppItem> installed = new ArrayList<>();
                        for (AppInfo info : list) {
                            installed.add(MemoryAppItem.appInfo2It(info));
                        }
                        return installed;
                    });
                })
                .compose(this.<List<MemoryAppItem>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::refreshApps, Throwable::printStackTrace);
    }

    @Override
    public void refreshApps(List<MemoryAppItem> list) {
        apps.clear();
        apps.addAll(list);
        adapter.notifyDataSetChanged();
        // Recomputed after the refill so the button matches the selection state of the new items.
        btnCool.setEnabled(isSelectOne());
    }

    @Override
    public void refreshCpuTemperature(double temperature) {
        tvTemperature.setText(getString(R.string.cpu_temperature, temperature));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // The header's back icon and its title both close the screen.
        if (v.getId() == R.id.header_left || v.getId() == R.id.header_title) {
            finish();
        } else if (v.getId() == R.id.btn_cpu_cool) {
            coolDown();
        }
    }

    private boolean isSelectOne() {
        return !MemoryAppItem.selectedPackages(apps).isEmpty();
    }

    /** Stops the ticked apps, then the clean screen counts up the memory they used. */
    private void coolDown() {
        // The freed amount arrives as a Long. The clean screen is started before this one
        // finishes.
        AppDataManager.getInstance().killRunningAppUsingObservable(MemoryAppItem.selectedPackages(apps))
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(freed -> {
                    startActivity(new Intent(this, CleanActivity.class).putExtra(CleanActivity.EXTRA_CLEAN_SIZE, freed));
                    finish();
                }, Throwable::printStackTrace);
    }
}
