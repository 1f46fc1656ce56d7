/*
 * Screen listing the junk files found by the directory scan. A loading animation plays until the
 * first result arrives, and on that first load every row is selected. The presenter does the
 * scanning and deleting, and calls back into setAdapterData, removeSucessUpdate and removeError.
 * After each change, hightlightDeleteOrNot syncs the delete button and the select-all mark with
 * the adapter's selection.
 */
package app.cleaner.core;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.abhandroiding.acctsz.R;
import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * The junk list: the junk files of the directory scan (apk, temp, log and ad files) with their
 * sizes, all selected at first; select all or single rows, and delete the selected ones.
 */
public class JunkCleanActivity extends BaseActivity<JunkTaskPresenter, AppCleanView> implements
        AppCleanView, View.OnClickListener {
    public HeaderView headerView;
    public View viewHeaderDivider;
    public RecyclerView rvContent;
    public ProgressBarView pbJunk;
    public EmptyView levEmptyView;
    public View viewDivider;
    public TextView tvDelete;
    public ImageView ivSelect;
    public TextView tvSelectAll;
    public RelativeLayout rlBottom;
    public LinearLayout mLoadingLayout;
    public TextView mLoadingDescView;
    public LottieAnimationView mLoadingAnimView;

    private JunkFileAdapter mAdapter;
    /**
     * The adapter is built on this same list, so it is cleared and refilled in place, never
     * replaced.
     */
    private final List<FileInfo2> mDatas = new ArrayList<>();
    private DialogManager mDialogManager;
    /**
     * True until the first scan result is shown. That first result both ends the loading animation
     * and selects every row.
     */
    private boolean isFirst = true;
    private long startTime;

    @Override
    public int initLayoutId() {
        return R.layout.activity_junk_clean;
    }

    @Override
    public void initView() {
        // Taken when the view is set up, and used by setAdapterData to time when the loading
        // animation stops.
        this.startTime = System.currentTimeMillis();
        setStatusBar(R.color.common_white);
        this.headerView.showHeader(R.string.junk_clean_title, this);
        this.rvContent.setLayoutManager(new LinearLayoutManager(this));
        this.mAdapter = new JunkFileAdapter(this, R.layout.item_junk_file, this.mDatas);
        // Any tap on a row re-evaluates the delete button and the select-all mark.
        this.mAdapter.setListSelectListener(isHasSelectAll -> hightlightDeleteOrNot());
        this.rvContent.setAdapter(this.mAdapter);
        // The list is still empty here, so the delete button starts disabled.
        hightlightDeleteOrNot();
    }

    @Override
    public JunkTaskPresenter initPresenter() {
        return new JunkTaskPresenter(this);
    }

    @Override
    public void initData() {
        initLoadingAnim();
        startLoadingAnim();
        this.mPresenter.startScan();
    }

    private void initLoadingAnim() {
        this.mLoadingAnimView.setAnimation(AppCipher.decrypt(""));
        this.mLoadingAnimView.setImageAssetsFolder(AppCipher.decrypt(""));
    }

    private void startLoadingAnim() {
        this.mLoadingLayout.setVisibility(View.VISIBLE);
        this.mLoadingAnimView.playAnimation();
    }

    private void stopLoadingAnim() {
        if (this.mLoadingAnimView != null && this.mLoadingAnimView.isAnimating()) {
            this.mLoadingAnimView.cancelAnimation();
        }
        this.mLoadingLayout.setVisibility(View.GONE);
    }

    private void showEmptyView(boolean isEmpty) {
        this.levEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        this.rvContent.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    private void hightlightDeleteOrNot() {
        // Delete is enabled only while at least one row is selected.
        if (this.mAdapter.getChooseList().size() > 0) {
            hightlightDeleteOrNot(R.drawable.default_button_press, true);
        } else {
            hightlightDeleteOrNot(R.drawable.default_button_normal, false);
        }
        this.ivSelect.setSelected(this.mAdapter.hasSelectAll());
    }

    private void hightlightDeleteOrNot(int drawableResId, boolean enable) {
        this.tvDelete.setBackgroundResource(drawableResId);
        this.tvDelete.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left:
            case R.id.header_title:
                onBackPressed();
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                // The select-all mark works as a toggle: all selected clears everything, and
                // anything less selects every row.
                if (this.mAdapter.hasSelectAll()) {
                    this.mAdapter.unSelectAll();
                } else {
                    this.mAdapter.selectAll();
                }
                hightlightDeleteOrNot();
                return;
            case R.id.tv_delete:
                // The selection is copied now, so the list passed to the presenter is the one the
                // dialog counted.
                List<FileInfo2> chooseList = this.mAdapter.getChooseList();
                this.mDialogManager = new DialogManager(this);
                this.mDialogManager.getCleanConfirmDialog(true, chooseList.size(), v -> {
                    pbJunk.setVisibility(View.VISIBLE);
                    // The button is disabled while deleting, so a second tap cannot start another
                    // delete before the result comes back.
                    hightlightDeleteOrNot(R.drawable.default_button_normal, false);
                    mPresenter.removeSelectFiles(chooseList);
                }, null);
                this.mDialogManager.showDialog();
                return;
            default:
                return;
        }
    }

    @Override
    public void setAdapterData(List<FileInfo2> list) {
        if (this.isFirst) {
            // A result that arrives in under 2000 ms posts JunkCleanRunnable 1000 ms later instead
            // of stopping the animation at once. For example, a result at 800 ms posts it at about
            // 1800 ms.
            if (System.currentTimeMillis() - this.startTime < 2000) {
                new Handler().postDelayed(new JunkCleanRunnable(this), 1000L);
            } else {
                stopLoadingAnim();
            }
        }
        this.mDatas.clear();
        this.mDatas.addAll(list);
        if (this.isFirst) {
            this.isFirst = false;
            // selectAll also refreshes the rows, so notifyDataSetChanged is not needed here. Later
            // loads keep the path-based selection of rows that are still present.
            this.mAdapter.selectAll();
        } else {
            this.mAdapter.notifyDataSetChanged();
        }
        // An empty result swaps the list for the empty view.
        showEmptyView(this.mDatas.isEmpty());
        hightlightDeleteOrNot();
    }

    @Override
    public void removeSucessUpdate(HashSet<String> hashSet) {
        this.pbJunk.setVisibility(View.GONE);
        // The iterator's remove lets rows be dropped during the loop without a
        // concurrent-modification error.
        Iterator<FileInfo2> iterator = this.mDatas.iterator();
        while (iterator.hasNext()) {
            if (hashSet.contains(iterator.next().getPath())) {
                iterator.remove();
            }
        }
        this.mAdapter.notifyDataSetChanged();
        showEmptyView(this.mDatas.isEmpty());
        hightlightDeleteOrNot();
    }

    @Override
    public void removeError() {
        this.pbJunk.setVisibility(View.GONE);
        ToastUtils.showShortToast(getString(R.string.junk_clean_delete_failed));
        // The selection is unchanged, so this re-enables delete, which was disabled when the
        // delete began.
        hightlightDeleteOrNot();
    }

    @Override
    public void setShowButtonView(ButtonStateEvent event) {
        // Either flag is enough to enable the delete button.
        if (event.isAnimalUpdate() || event.isEnable()) {
            hightlightDeleteOrNot(R.drawable.default_button_press, true);
        } else {
            hightlightDeleteOrNot(R.drawable.default_button_normal, false);
        }
    }

    @Override
    public Activity getActivity() {
        // The presenter reaches the activity through this view method.
        return this;
    }

    /**
     * Static entry point for stopping the loading animation from outside the instance.
     */
    public static void runDeferred(JunkCleanActivity activity) {
        activity.stopLoadingAnim();
    }
}
