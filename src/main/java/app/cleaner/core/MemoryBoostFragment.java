/*
 * The presenter fills the list through refreshApps and the total through refreshTotalSize, and the
 * adapter draws from the apps list that those calls replace. Each row's tick toggle re-evaluates
 * whether Boost is enabled. Boost kills the ticked packages and hands the freed amount to
 * CleanActivity.
 */
package app.cleaner.core;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.abhandroiding.acctsz.R;
import com.trello.rxlifecycle4.android.FragmentEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * Memory-boost page: the running apps (or installed ones when none are listed) with the memory they use;
 * Boost stops the ticked apps and the clean screen shows the memory freed.
 */
public class MemoryBoostFragment extends BaseFragment<MemoryPresenter, MemoryView> implements MemoryView {
    private TextView tvTotalSize;
    private Button btnBoost;
    private final List<MemoryAppItem> apps = new ArrayList<>();
    /**
     * Reads apps directly, so every change to that list must be followed by a notify call, as
     * refreshApps does.
     */
    private final RecyclerView.Adapter<MemoryAppViewHolder> adapter = new RecyclerView.Adapter<MemoryAppViewHolder>() {
        @NonNull
        @Override
        public MemoryAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return MemoryAppViewHolder.newInstance(parent.getContext(), parent);
        }

        @Override
        public void onBindViewHolder(@NonNull MemoryAppViewHolder holder, int position) {
            // The callback runs when a row's selection changes, and enables Boost only while at
            // least one row is ticked.
            holder.configure(getContext(), apps.get(position), () -> btnBoost.setEnabled(isSelectOne()));
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    };

    @Override
    public int initLayoutId() {
        return R.layout.fragment_memory_boost;
    }

    @Override
    public MemoryPresenter initPresenter() {
        return new MemoryPresenter(this);
    }

    @Override
    public void initView(View view) {
        tvTotalSize = view.findViewById(R.id.tv_memory_total);
        RecyclerView rv = view.findViewById(R.id.rv_memory_apps);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        btnBoost = view.findViewById(R.id.btn_memory_boost);
        btnBoost.setOnClickListener(v -> boost());
    }

    @Override
    public void initData() {
        mPresenter.startScan();
        mPresenter.retryScan();
    }

    @Override
    public void refreshApps(List<MemoryAppItem> list) {
        // A null list empties the page, and Boost is then disabled because nothing is ticked.
        apps.clear();
        if (list != null) {
            apps.addAll(list);
        }
        adapter.notifyDataSetChanged();
        btnBoost.setEnabled(isSelectOne());
    }

    @Override
    public void refreshTotalSize(long totalSize) {
        // The total is formatted into a readable size and placed into the memory_boost_total
        // string.
        tvTotalSize.setText(getString(R.string.memory_boost_total, FileSizeUtils.formatFileSize(totalSize).toString()));
    }

    private boolean isSelectOne() {
        return !MemoryAppItem.selectedPackages(apps).isEmpty();
    }

    /** Stops the ticked apps, then the clean screen counts up the memory they used. */
    private void boost() {
        // The kill observable emits the freed amount. The subscription is dropped at DESTROY, so
        // no screen is started from a destroyed fragment. Errors are only printed, which leaves
        // the page open.
        AppDataManager.getInstance().killRunningAppUsingObservable(MemoryAppItem.selectedPackages(apps))
                .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(freed -> {
                    // Opens the clean screen with the freed amount, then closes the host activity
                    // so that back does not return to the list.
                    startActivity(new Intent(getActivity(), CleanActivity.class).putExtra(CleanActivity.EXTRA_CLEAN_SIZE, freed));
                    getActivity().finish();
                }, Throwable::printStackTrace);
    }
}
