/*
 * Lists installed apps for uninstalling, with a native ad panel and a full-screen video shown on
 * leaving. initData asks the presenter for installed-app info, which comes back through setData.
 * setData sums the sizes, builds the adapter, and sends a selected row to UninstallClickListener
 * and a long press to AppClickLongHandler; both share one AppActionHandler over the same list. A
 * receiver registered in initView and unregistered in onDestroy drops rows through removeItem.
 * Back and the header both go through onBackPressed, which posts CleanFinishEvent and leaves
 * closing to the ad presenter.
 */
package app.cleaner.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.abhandroiding.acctsz.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AppUninstallActivity extends BaseActivity<AppUninstallPresenter, AppUninstallView> implements AppUninstallView, AppListView, View.OnClickListener {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.total_size)
    public TextView mTotalSize;
    @BindView(R.id.app_manager_header)
    public HeaderView headerView;

    /**
     * Null until setData builds it, which is why the receiver checks it before removing a row.
     */
    private AppListAdapter mAdapter;
    private UninstallReceiver mUninstallReceiver;
    private boolean isBackClick;
    /** The screen's full-screen video on leaving; the list itself comes from mPresenter. */
    private AppListAdPresenter mAdPresenter;

    @Override
    public int initLayoutId() {
        return R.layout.aal_tadfv;
    }

    @Override
    public void initData() {
        mPresenter.initInstalledAppInfo();
        loadAd();
        // Its lifecycle provider binds only its own list load (a fragment's), which this screen does not use.
        mAdPresenter = new AppListAdPresenter(null);
        mAdPresenter.attach(this);
        mAdPresenter.initData();
        mAdPresenter.loadFullVideoAd(this);
    }

    /**
     * Fills layout_ad with a native ad. The inner body shows only when AdLoader reports an ad, and
     * closing the ad hides both the outer and inner layouts.
     */
    private void loadAd(){
        final LinearLayout adBodyLL = findViewById(R.id.layout_ad_content);
        final RelativeLayout adLL = findViewById(R.id.layout_ad);
        new AdLoader().loadAppManageNative(this, adLL, new AdLoader.HasAdListener() {
            @Override
            public void onResult(boolean hasAd) {
                if(hasAd) {
                    adBodyLL.setVisibility(View.VISIBLE);
                } else {
                    adBodyLL.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClose() {
                //关闭广告
                adLL.setVisibility(View.GONE);
                adBodyLL.setVisibility(View.GONE);
            }

            @Override
            public void onClick() {

            }
        });
    }

    @Override
    public void initView() {
        headerView.showHeader(getResources().getString(R.string.uninstall_apps), this);
        mUninstallReceiver = new UninstallReceiver();
        // The filter takes three actions and one data scheme. onReceive passes each matching
        // intent's data string to removeItem as the package name, and onDestroy unregisters this
        // receiver.
        IntentFilter uninstallFilter = new IntentFilter();
        uninstallFilter.addAction(AppCipher.decrypt(""));
        uninstallFilter.addAction(AppCipher.decrypt(""));
        uninstallFilter.addAction(AppCipher.decrypt(""));
        uninstallFilter.addDataScheme(AppCipher.decrypt(""));
        registerReceiver(mUninstallReceiver, uninstallFilter);
    }

    @Override
    public AppUninstallPresenter initPresenter() {
        return new AppUninstallPresenter(this);
    }

    @Override
    public void setData(final ArrayList<AppInfo> list) {
        if (list.isEmpty()) {
            // No app to uninstall: the empty list page shows in place of this one.
            EmptyListActivity.startEmptyListActivity(this, R.string.uninstall_apps);
            finish();
            return;
        }

        // Sizes are summed as a long before formatting; for example, apps of 300 and 120 give 420,
        // which FileSizeUtils turns into the header text.
        long size = 0L;
        for (AppInfo info : list) {
            size += info.getSize();
        }
        final FileSizeUtils.FileSize fileSize = FileSizeUtils.formatFileSize(size);
        // Posting to the main looper runs the text update on the UI thread, whatever thread
        // setData is called on.
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mTotalSize.setText(getString(R.string.app_uninstall_total_size, fileSize.toString()));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(AppUninstallActivity.this));
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // remeasuring itself when rows are removed.
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new AppListAdapter(this, R.layout.aal_tadgx, list);
        // One handler is built over the same list the adapter holds, so the positions used by both
        // the tap and long-press paths index the same entries.
        final AppActionHandler actionHandler = new AppActionHandler(list);
        mAdapter.setListSelectListener(new AppListAdapter.ListSelectListener() {
            @Override
            public void empty() {
            }

            @Override
            public void refleshList() {
            }

            @Override
            public void selected() {
                // A tapped row starts the system's uninstall of the app it selected; the selection is
                // let go at once, so it holds only the next tapped row (an untick selects none).
                String pkg = mAdapter.getNextSelectPacketName();
                mAdapter.unSelectAll();
                // Finds the index of the selected package. If nothing matches, for example when
                // pkg is null after an untick, no uninstall starts.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getPackageName().equals(pkg)) {
                        new UninstallClickListener(actionHandler, AppUninstallActivity.this).click(i);
                        return;
                    }
                }
            }
        });
        // Taken once when the list is built and handed to every long-press handler, so all of them
        // see the same list time.
        final long listTime = System.currentTimeMillis();
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                new AppClickLongHandler(actionHandler, AppUninstallActivity.this, listTime).click(position);
                // Returning true reports the long press as handled.
                return true;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Animates the freshly set rows in from the right.
        runRecycViewLayoutAnimation();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // The event is posted before the ad step, so listeners hear of the finish even while the
        // video is still showing.
        AppEventBus.getDefault().post(new CleanFinishEvent());
        isBackClick = true;
        // The presenter closes the screen: at once without a loaded video, else when its video is dismissed.
        showAd();
    }

    private void showAd(){
        mAdPresenter.showAd(this);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_left || id == R.id.header_title) {
            onBackPressed();
        }
    }
    /**
     * 列表更新时的rv动画
     */
    private void runRecycViewLayoutAnimation(){
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_right);
        mRecyclerView.setLayoutAnimation(controller);
        mRecyclerView.scheduleLayoutAnimation();
    }
    @Override
    public void removeItem(String packageName) {
        mAdapter.removeItem(packageName);
        runRecycViewLayoutAnimation();
    }

    @Override
    public void removeSucessUpdate(HashSet<String> chooseSet) {
        mAdapter.updateView(chooseSet);
    }

    @Override
    public void setData(List<AppInfo> appInfos) {
        // Copies into an ArrayList so that both view interfaces' setData calls take the single
        // path above.
        setData(new ArrayList<>(appInfos));
    }

    @Override
    public void onDestroy() {
        // The video ad is destroyed before super.onDestroy, and the receiver registered in
        // initView is released after it.
        mAdPresenter.destroyFullVideoAd(this);
        super.onDestroy();
        unregisterReceiver(mUninstallReceiver);
    }

    public void runDummyLoop61() {
        for (int dummyLimit = 0; dummyLimit < 61; dummyLimit++) {
        }
    }

    public void runDummyLoop67() {
        for (int dummyLimit = 0; dummyLimit < 67; dummyLimit++) {
        }
    }

    public void runDummyLoop62() {
        for (int dummyLimit = 0; dummyLimit < 62; dummyLimit++) {
        }
    }

    public void runDummyLoop67b() {
        for (int dummyLimit = 0; dummyLimit < 67; dummyLimit++) {
        }
    }


    /** Drops the row of a package the system removed. */
    public class UninstallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Before the list has loaded there is no row to remove: the load lists the apps as they are.
            if (mAdapter != null) {
                removeItem(intent.getDataString());
            }
        }
    }
}
