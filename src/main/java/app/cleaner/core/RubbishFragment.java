/*
 * Shows the junk groups, their sizes and a clean button, and cleans whatever is selected. The scan
 * does not start in initView: FirstDrawRelay is registered for the first draw, and handleFirstDraw
 * then posts a RubbishLoadTask built from mCleaner. The presenter reports back through
 * refreshRubbishInfoList, which replaces the groups, and through refreshTotalSize, which marks the
 * scan finished and shows the total. clean() asks the presenter to clean and posts a
 * RubbishSizeTask. onCleanFinished, reached through RubbishCleaner.updateCleanSize, stores the
 * size and switches the activity to its result page.
 */
package app.cleaner.core;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.abhandroiding.acctsz.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

/** Junk list of RubbishActivity: scans (RubbishCleanPresenter), lists the groups with sizes, cleans the selected ones. */
public class RubbishFragment extends BaseFragment<RubbishCleanPresenter, RubbishView> implements RubbishView, BaseRubbishView {
    public static final String TAG = RubbishFragment.class.getSimpleName();
    /**
     * The Bundle keys under which newInstance stores its three arguments.
     */
    private static final String ARG_BEST_STATE = "isBestState";
    private static final String ARG_AUTO_CLEAN = "isAutoClean";
    private static final String ARG_SIZE = "rubbishSize";

    private RecyclerView mRecyclerView;
    private TextView mTotalSize;
    private Button mCleanButton;
    private RubbishAdapter mAdapter;
    private RubbishCleaner mCleaner;
    private RubbishSizeUpdater mSizeUpdater;
    private final ArrayList<RubbishInfo> mList = new ArrayList<>();
    /**
     * Only refreshTotalSize sets this, and nothing here resets it. Until it is set, the clean
     * button stays disabled even when the default selections already add up to a size.
     */
    private boolean isScanFinish = false;
    /**
     * Stays 0 until onCleanFinished runs; getCleanSize reads it.
     */
    private long mCleanSize = 0;

    public static RubbishFragment newInstance(boolean isBestState, boolean isAutoClean, long size) {
        RubbishFragment fragment = new RubbishFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_BEST_STATE, isBestState);
        args.putBoolean(ARG_AUTO_CLEAN, isAutoClean);
        args.putLong(ARG_SIZE, size);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_rubbish;
    }

    @Override
    public RubbishCleanPresenter initPresenter() {
        return new RubbishCleanPresenter(this);
    }

    @Override
    public void initView(View view) {
        mRecyclerView = view.findViewById(R.id.rv_rubbish);
        mTotalSize = view.findViewById(R.id.tv_rubbish_total);
        mCleanButton = view.findViewById(R.id.btn_rubbish_clean);
        mCleaner = new RubbishCleaner(this);
        mSizeUpdater = new RubbishSizeUpdater(this);
        mAdapter = new RubbishAdapter(getActivity());
        mAdapter.setOnHeaderClickListener(RubbishHeaderClickListener.INSTANCE);
        mAdapter.setItemSelectedChangeListener(new ItemSelectListener(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // Stays disabled until showSelectedSize finds a finished scan and a selected size above
        // zero.
        mCleanButton.setEnabled(false);
        mCleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clean();
            }
        });
        FirstDrawNotifier.notifyFirstDraw(view, new FirstDrawRelay(this));
    }

    @Override
    public void initData() {
    }

    /** The page is drawn: the scan starts. */
    public static void handleFirstDraw(RubbishFragment fragment) {
        View view = fragment.getView();
        // getView() is null when no view exists; then nothing is posted and no scan starts.
        if (view != null) {
            view.post(new RubbishLoadTask(fragment.mCleaner));
        }
    }

    /**
     * Emits the given list once and then completes, so a subscriber receives exactly one value.
     */
    public static void subscribeRubbishList(ArrayList<RubbishInfo> items, ObservableEmitter<ArrayList<RubbishInfo>> emitter) {
        emitter.onNext(items);
        emitter.onComplete();
    }

    public static void handleSelectionChange(RubbishFragment fragment) {
        fragment.showSelectedSize();
    }

    @Override
    public void refreshRubbishInfoList(ArrayList<RubbishInfo> listData, int listIndex) {
        // With no scheduler set, the source runs on the calling thread during subscribe.
        Observable.create(new RubbishItemsSource(listData)).subscribe(items -> {
            // mList stays the one instance that getSelectedSize walks; only its content is swapped
            // for the emitted groups.
            mList.clear();
            mList.addAll(items);
            mAdapter.setData(mList);
            showSelectedSize();
        });
    }

    @Override
    public void refreshTotalSize(long totalSize) {
        // This is set before the size is shown, so the showSelectedSize call below can enable the
        // button.
        isScanFinish = true;
        // The total goes through a RubbishSizeConsumer tagged INDEX_TOTAL;
        // RubbishSizeUpdater.onSizeUpdated displays only that index, through showTotalSize.
        Observable.just(totalSize).subscribe(new RubbishSizeConsumer(mSizeUpdater, RubbishSizeUpdater.INDEX_TOTAL));
        showSelectedSize();
    }

    public void showTotalSize(long totalSize) {
        mTotalSize.setText(FileSizeFormatter.formatFileSizeBy1024(totalSize));
    }

    /**
     * A group without rows counts its own total when selected; a group with rows counts only its
     * selected rows and ignores its own flag and total. For example, group A with no rows, total
     * 500 and selected, plus group B with rows of 100 (selected) and 200 (not), gives 600. An
     * empty list gives 0.
     */
    private long getSelectedSize() {
        long size = 0;
        for (RubbishInfo group : mList) {
            if (group.getChildren().isEmpty()) {
                size += group.isSelected() ? group.getTotalSize() : 0;
            } else {
                for (RubbishChild child : group.getChildren()) {
                    size += child.isSelected() ? child.getSize() : 0;
                }
            }
        }
        return size;
    }

    private void showSelectedSize() {
        long size = getSelectedSize();
        mCleanButton.setText(getString(R.string.rubbish_clean, FileSizeFormatter.formatFileSizeBy1024(size)));
        // For example, a finished scan with 0 selected disables the button, and so does 600
        // selected while the scan is still running.
        mCleanButton.setEnabled(isScanFinish && size > 0);
    }

    /** Cleans the selected rows, then the result page is shown. */
    public void clean() {
        // This is read before mPresenter.clean(), so both the result text and the posted task
        // carry the selection as it stood at the click.
        long size = getSelectedSize();
        // The button is disabled at once, before the clean is requested.
        mCleanButton.setEnabled(false);
        mPresenter.clean();
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseCleanActivity) {
            ((BaseCleanActivity) activity).mResultString =
                    getString(R.string.result_rubbish_desc, FileSizeFormatter.formatFileSizeBy1024(size));
        }
        if (getView() != null) {
            // The post runs the task later on the view's message queue. It carries the size
            // computed above.
            getView().post(new RubbishSizeTask(mCleaner, size));
        }
    }

    public void onCleanFinished(long cleanSize) {
        // The size is stored before turnResult, so anything that reads getCleanSize during the
        // switch already sees it.
        mCleanSize = cleanSize;
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseCleanActivity) {
            ((BaseCleanActivity) activity).turnResult();
        }
    }

    public long getCleanSize() {
        return mCleanSize;
    }

    /** True when the page may be left. */
    public boolean onBackPressed() {
        // Always true: leaving the page is never blocked.
        return true;
    }
}
