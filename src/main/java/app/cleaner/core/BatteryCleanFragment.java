/*
 * Drives the battery saver screen. initData either cleans at once, when either argument flag is
 * set, or shows the scan animation and asks the presenter to scan. The first battery level plays
 * the scan animation; its end colours the theme by level, reveals the app list and counts up the
 * power number, while refreshApps fills and animates the list. The user selects rows and taps the
 * saver button to start the clean, which plays a Lottie animation. That animation's end saves the
 * clean time, shows the preloaded ad and reopens the back gate after 3000 ms. close and fail both
 * hand over to the host activity's result fragment, releasing resources through onBackPressed.
 */
package app.cleaner.core;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.abhandroiding.acctsz.R;
import com.airbnb.lottie.LottieAnimationView;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import java.util.List;

public class BatteryCleanFragment extends BaseFragment<BatteryPresenter, BatteryView> implements BatteryView, BatteryCleanView, View.OnClickListener, AdManager.InterstitialAdListener {

    @BindView(R.id.rv_battery)
    public RecyclerView rvBattery;
    @BindView(R.id.header_battery)
    public HeaderView headerView;
    @BindView(R.id.lav_battery_clean)
    public LottieAnimationView lavBatteryClean;
    @BindView(R.id.battery_layout)
    public RelativeLayout batteryLayout;
    @BindView(R.id.tv_battery_power_label)
    public TextView tvBatteryPowerLabel;
    @BindView(R.id.tv_battery_power)
    public BatteryPowerView tvBatteryPower;
    @BindView(R.id.v_battery_theme)
    public View vTheme;
    @BindView(R.id.pw_battery_loading)
    public LoadingWheelView pwLoading;
    @BindView(R.id.lav_battery_scan)
    public RelativeLayout lavBatteryScan;
    @BindView(R.id.layout_battery)
    public RelativeLayout layoutBattery;
    @BindView(R.id.btn_battery_saver)
    public Button btnBatterySaver;
    @BindView(R.id.iv_group_top_all)
    public ImageView ivGroupTopAll;
    @BindView(R.id.bsv_scan)
    public BatteryScanView bsvScan;
    public static final String TAG = BatteryCleanFragment.class.getSimpleName();
    private BatteryAppListAdapter batteryAppInfoAdapter;
    /** The deep clean that the saver runs (the junk files it deletes). */
    private BatteryCleanViewModel mCleanViewModel;
    /**
     * Holds the last level from refreshBatteryLevel. changeThemeColor compares it with 21 once the
     * scan animation ends.
     */
    private double nowLevel = 0;
    private boolean isSelectedAll = false;
    /**
     * Makes only the first level update start the scan animation. It is reset in initData and in
     * onBackPressed.
     */
    private boolean isStart = false;
    /**
     * Read from the arguments. When set, initData cleans at once, the scan-end callback returns
     * before touching the list, and the clean end skips saving the clean time.
     */
    private boolean isBestState = false;
    /**
     * Read from the arguments. It only makes initData clean at once instead of scanning.
     */
    private boolean isAutoClean = false;
    /**
     * Cleared as soon as the clean animation starts playing and set again 3000 ms after it ends.
     * While false, onBackPressed releases nothing and returns false.
     */
    private boolean mCanBack = true;
    /**
     * Set by the show() ad callback and read through isShowAd().
     */
    private boolean mIsShowAd = false;

    
    @Override
    public int initLayoutId() {
        return R.layout.aal_taclf;
    }

    @Override
    public BatteryPresenter initPresenter() {
        return new BatteryPresenter(this);
    }

    
    /**
     * Order matters here. The view model is attached and initialised before startClean can call
     * its clean(), and both flags are read before the scan-or-clean branch.
     */
    @Override
    public void initData() {
        mCleanViewModel = new BatteryCleanViewModel(this);
        mCleanViewModel.attach(this);
        mCleanViewModel.initData();
        isStart = false;
        Bundle bundle = getArguments();
        // With no arguments both flags stay false, so the screen takes the scan path.
        if (bundle != null) {
            isBestState = bundle.getBoolean(AppCipher.decrypt(""), false);
            isAutoClean = bundle.getBoolean(AppCipher.decrypt(""), false);
        }
        // Preloads an ad under TAG, the same key that the clean end uses to show it and
        // onBackPressed uses to release it.
        AdManager.getInstance().preLoad(TAG);
        if ((isBestState || isAutoClean)) {
            startClean();
        } else {
            startScan();
        }

    }

    
    /**
     * Sets up the list and its adapter and routes the icon, button and layout clicks to this
     * fragment's onClick, which tells them apart by view id.
     */
    @Override
    public void initView(View v) {
        headerView.showHeader(R.string.header_title_battery, this);
        batteryAppInfoAdapter = new BatteryAppListAdapter(getContext());
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getContext());
        rvBattery.setLayoutManager(linearLayoutManager);
        rvBattery.setItemAnimator(new DefaultItemAnimator());
        rvBattery.setAdapter(batteryAppInfoAdapter);
        // Every row selection change recomputes the select-all icon. It also enables the saver
        // button only while the adapter's isSelectOne() is true.
        batteryAppInfoAdapter.setItemSelectedListener(new BatteryAppListAdapter.ItemSelectedChangeListener() {
            @Override
            public void change() {
                changeSelectedAll(batteryAppInfoAdapter.isAllSelected());
                btnBatterySaver.setEnabled(batteryAppInfoAdapter.isSelectOne());
            }
        });
        ivGroupTopAll.setOnClickListener(this);
        btnBatterySaver.setOnClickListener(this);
        batteryLayout.setOnClickListener(this);


    }


    /**
     * Each call stores the level, but only the first call after isStart was cleared runs the scan
     * animation. Later calls just update nowLevel.
     */
    @Override
    public void refreshBatteryLevel(final int level) {
        nowLevel = level;
        if (!isStart && !getActivity().isFinishing()) {
            isStart = true;
            bsvScan.startScanBattery(level, false, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                    super.onAnimationCancel(animation);
                    // The animation can end after the fragment has left its activity, so the UI is
                    // touched only while the activity exists and is not finishing.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        // With isBestState set, the theme, list and counter are left as they are.
                        if (isBestState) {
                            return;
                        }
                        changeThemeColor();
                        lavBatteryScan.setVisibility(View.GONE);
                        layoutBattery.setVisibility(View.VISIBLE);
                        changeSelectedAll(batteryAppInfoAdapter.isAllSelected());
                        btnBatterySaver.setEnabled(batteryAppInfoAdapter.isSelectOne());
                        // Counts the power view up from 0 to the level. The end callback then
                        // writes the integer level as text, e.g. level 57 becomes "57".
                        tvBatteryPower.startAnim(0, level, new BatteryPowerView.EndListener() {
                            @Override
                            public void onEndFinish(float curNumber) {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    if (tvBatteryPower != null) {
                                        tvBatteryPower.setText(String.valueOf(level));
                                    }
                                }
                            }

                            @Override
                            public void onAnimStart(float startNumber, float toNumber) {
                            }
                        });
                    }
                }
            });

        }
    }

    /** The battery page shows no junk size. */
    @Override
    public void refreshTotalSize(long totalSize) {
    }

    /**
     * Hides the loading wheel, shows the list, adds the rows and replays the slide-in layout
     * animation. Nothing happens once the activity is gone or finishing.
     */
    @Override
    public void refreshApps(List<AppBatteryInfo> appInfoList) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            pwLoading.setVisibility(View.GONE);
            rvBattery.setVisibility(View.VISIBLE);
            batteryAppInfoAdapter.addAndRefreshData(appInfoList);
            // The list may come after the scan animation has ended: the select-all icon and the saver
            // button follow the new rows too, not only the animation's end.
            changeSelectedAll(batteryAppInfoAdapter.isAllSelected());
            btnBatterySaver.setEnabled(batteryAppInfoAdapter.isSelectOne());
            runRecycleViewLayoutAnimation();
        }
    }

    
    /**
     * Success leads to the result screen, but only while the host activity is alive.
     */
    @Override
    public void close() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            showBatteryResult();
        }
    }

    /**
     * The code and message are not used; a failure leads to the same result screen as close.
     */
    @Override
    public void fail(int code, String msg) {

        if (getActivity() != null && !getActivity().isFinishing()) {
            showBatteryResult();
        }
    }


    /**
     * The cast requires the fragment to be hosted by BatteryResultActivity; any other host throws
     * ClassCastException. After the analytics tag and the result fragment, onBackPressed releases
     * the scan view, clean animation and ad slot, but only if mCanBack is true.
     */
    private void showBatteryResult() {
        BatteryResultActivity batteryResultActivity = (BatteryResultActivity) getActivity();
        if (batteryResultActivity != null && !batteryResultActivity.isFinishing()) {
            Analytics.onTag(getActivity(), 103002);
            batteryResultActivity.showResultFragment();
            onBackPressed();
        }
    }

    /**
     * Setting the controller alone does not replay the animation. scheduleLayoutAnimation makes it
     * run on the next layout pass.
     */
    private void runRecycleViewLayoutAnimation() {

        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_right);

        rvBattery.setLayoutAnimation(controller);
        rvBattery.scheduleLayoutAnimation();
    }

    /**
     * Starts the delete through the view model, hides both the scan and the list layouts, then
     * shows and plays the clean animation. The animation's end drives the ad and the back gate.
     */
    private void startClean() {
        Analytics.onTag(getActivity(), 103001);
        mCleanViewModel.clean();
        lavBatteryScan.setVisibility(View.GONE);
        layoutBattery.setVisibility(View.GONE);
        lavBatteryClean.setVisibility(View.VISIBLE);
        initCleanAnim();
    }

    /**
     * Shows the scan animation and loading wheel with the list hidden, then asks the presenter to
     * start scanning.
     */
    private void startScan() {
        lavBatteryScan.setVisibility(View.VISIBLE);
        layoutBattery.setVisibility(View.GONE);
        layoutBattery.setVisibility(View.GONE);
        pwLoading.setVisibility(View.VISIBLE);
        rvBattery.setVisibility(View.GONE);
        mPresenter.startScan();
    }


    /**
     * A level of 21 or above picks the health background and label; below 21 picks the danger
     * ones. For example, 20 gives danger and 21 gives health. Nothing changes if either view is
     * unbound.
     */
    private void changeThemeColor() {
        if (vTheme != null && tvBatteryPowerLabel != null) {
            if (nowLevel >= 21) {
                vTheme.setBackground(getResources().getDrawable(R.drawable.health_theme_bg));
                tvBatteryPowerLabel.setText(R.string.health_battery_label);
            } else {
                vTheme.setBackground(getResources().getDrawable(R.drawable.danger_theme_bg));
                tvBatteryPowerLabel.setText(R.string.danger_battery_label);
            }
        }
    }

    private void changeSelectedAll(boolean isSelectedAll) {
        // Keeps the select-all toggle in step with the icon (rows may change the selection).
        this.isSelectedAll = isSelectedAll;
        if (isSelectedAll) {
            ivGroupTopAll.setImageResource(R.drawable.aadb_iackw);
        } else {
            ivGroupTopAll.setImageResource(R.drawable.aadb_iacec);
        }

    }

    /**
     * Dispatches by view id. Header-left runs the back release and then finishes the activity,
     * whatever onBackPressed returned.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_battery_saver) {
            startClean();
        } else if (view.getId() == R.id.header_left) {
            onBackPressed();
            getActivity().finish();
        } else if (view.getId() == R.id.iv_group_top_all) {
            // Flips the stored state, updates the icon and passes the state to the adapter's
            // selectAll. The saver button follows directly: select-all enables it and clear-all
            // disables it.
            isSelectedAll = !isSelectedAll;
            changeSelectedAll(isSelectedAll);
            batteryAppInfoAdapter.selectAll(isSelectedAll);
            btnBatterySaver.setEnabled(isSelectedAll);
        }
    }


    /**
     * Loads the clean animation and its image folder, registers the end listener, then plays the
     * animation.
     */
    private void initCleanAnim() {
        lavBatteryClean.setAnimation(AppCipher.decrypt(""));
        lavBatteryClean.setImageAssetsFolder(AppCipher.decrypt(""));
        lavBatteryClean.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {

                // Logs the tag, saves the clean time only outside best state, then asks AdManager
                // to show the ad preloaded under TAG.
                Analytics.onTag(getActivity(), 103003);
                if (!isBestState) {
                    AppSettings.getInstance(getContext()).getCleanTimePreferences().saveCleanBatteryTime();
                }
                AdManager.getInstance().show(BatteryCleanFragment.this, TAG);
                // Back navigation is allowed again a few seconds after the clean animation ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCanBack = true;
                    }
                }, 3000);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        lavBatteryClean.playAnimation();
        // Cleared right after play starts, so back is blocked for the whole animation and for 3000
        // ms after it ends.
        mCanBack = false;
    }

    /**
     * Returns false without releasing anything while the clean gate is closed. Otherwise it stops
     * the scan view, cancels a running clean animation and clears isStart so a later level update
     * can scan again. It then releases the ad slot for TAG and returns true.
     */
    public boolean onBackPressed() {
        if (!mCanBack) {
            return false;
        }
        if (bsvScan != null) {
            bsvScan.onDestroyView();
        }
        if (lavBatteryClean != null && lavBatteryClean.isAnimating()) {
            lavBatteryClean.cancelAnimation();
        }
        isStart = false;
        AdManager.getInstance().release(TAG);
        return true;
    }


    /**
     * InterstitialAdListener callback that only records the ad as shown; isShowAd reads the flag
     * back.
     */
    @Override
    public void show() {
        mIsShowAd = true;
    }

    public boolean isShowAd() {
        return mIsShowAd;
    }

    public void countTo91() {
        for (int i = 0; i < 91; i++) {}
    }

    public void countTo63() {
        for (int i = 0; i < 63; i++) {}
    }
}
