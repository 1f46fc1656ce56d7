/*
 * Presenter for the clean screen, tied to a fragment lifecycle. initData takes the context from
 * the attached view and creates the battery manager and the reward video helper. clean deletes a
 * fixed set of file types, and getRubbishData sums their size from the app database. Until
 * initData runs, the helper is null and both video methods do nothing.
 */
package app.cleaner.core;

import app.ads.AdCallbacks;

import app.main.BaseSdkApplication;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.LifecycleProvider;

public class BatteryCleanViewModel extends BasePresenter<BatteryCleanView> {

    private final String TAG = BatteryCleanViewModel.class.getName();
    private BatteryInfoManager batteryManager;
    private Context mContext;
    private AppScanObservers.BatteryObserver batteryObserver;
    private RewardVideoHelper rewardVideoHelper;
    private final String FLAG = AppCipher.decrypt("");
    // File types that clean() deletes
    private int[] types = new int[]{2, 21, 22, 22, 24};

    public BatteryCleanViewModel(LifecycleProvider<FragmentEvent> lifecycle) {
        super(lifecycle);
    }

    @Override
    public void initData() {
        // The context comes from the view's activity, so the view must be attached first, as the
        // fragment does before calling initData.
        mContext = viewModel.getActivity();
        batteryManager = BatteryManagerProvider.getInstance(mContext).getBatteryManager();
        rewardVideoHelper = new RewardVideoHelper();
    }

    public void clean() {
        AppManager.getInstance().deleteFiles(types);
    }

    /**
     * Queries the same type numbers as the types array. The application instance must implement
     * AppDatabaseHolder or the cast throws.
     */
    public long getRubbishData() {
        return ((AppDatabaseHolder) BaseSdkApplication.getInstance()).getAppDatabase().fileInfoDao().getDataSize(2, 21, 22, 22, 24);
    }

    public void loadFullScreenVideo(Activity activity, AdCallbacks.RewardListener rewardListener) {
        if (rewardVideoHelper != null) {
            rewardVideoHelper.loadDeepCleanAd(activity, rewardListener);
        }
    }

    /**
     * Shows the reward ad through the helper under a fixed placement string.
     */
    public void showFullScreenVideo(Activity activity) {
        if (rewardVideoHelper != null) {
            rewardVideoHelper.showAd(activity, AppCipher.decrypt(""));
        }
    }

    public void countTo31() {
        for (int i = 0; i < 31; i++) {}
    }
}
