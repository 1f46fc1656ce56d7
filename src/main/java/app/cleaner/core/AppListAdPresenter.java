/*
 * Presenter that loads the installed-app list off the main thread for an AppListView and runs a
 * full-screen video ad whose dismissal or failure closes the host activity. initInstalledAppInfo
 * runs the UninstallManager query on the io scheduler, delivers the result on the main thread and
 * stops delivery when the fragment is destroyed. loadFullVideoAd is meant to run before showAd,
 * because showAd checks whether the ad for mFullVideoAdId is loaded and otherwise finishes the
 * activity at once. Every path here that closes the activity goes through finish, which also
 * applies the back transition.
 */
package app.cleaner.core;

import android.app.Activity;
import android.util.Log;

import app.ads.AdCallbacks;
import app.ads.AdSdk;

import io.reactivex.rxjava3.functions.Consumer;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class AppListAdPresenter extends BasePresenter<AppListView> {
    public static final String TAG = "";
    private UninstallManager mCategoryManager;

    /**
     * Ad unit id shared by load, show and destroy, so all three address the same ad; it is
     * computed once per presenter instance.
     */
    public String mFullVideoAdId = StringCipher.decrypt("");

    public AppListAdPresenter(LifecycleProvider<FragmentEvent> provider) {
        super(provider);
        mCategoryManager = UninstallManager.getInstance();
    }

    @Override
    public void initData() {
    }

    public void initInstalledAppInfo() {
        Log.e(StringCipher.decrypt(""), "" + System.currentTimeMillis());
        // bindUntilEvent disposes the subscription on DESTROY, so setData is not called on a
        // destroyed view. No error consumer is passed, so a failing query goes to RxJava's global
        // error handler instead of the view.
        this.mCategoryManager.getInstalledAppInfoUsingObservable()
                .compose(this.getProvider().bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers
                        .io()).observeOn(AndroidSchedulers
                        .mainThread()).subscribe(new Consumer<ArrayList<AppInfo>>() {
            @Override
            public void accept(ArrayList<AppInfo> appInfos) throws Exception {
                //set data
                viewModel.setData(appInfos);
                Log.e(StringCipher.decrypt(""), "" + System.currentTimeMillis());
            }
        });
    }

    /**
     * Null-tolerant close helper that pairs finish with the back transition, so each close in this
     * class animates the same way.
     */
    private void finish(Activity activity){
        if(activity!=null){
            activity.finish();
            ActivityUtils.backOverridePendingTransition(activity);
        }
    }

    /**
     * Releases the ad for mFullVideoAdId tied to this activity.
     */
    public void destroyFullVideoAd(Activity activity){
        AdSdk.FullScreenVideoAds.destroy(activity,mFullVideoAdId);
    }

    public void loadFullVideoAd(final Activity activity){
        // With no activity there is nothing to load the ad into or to close later.
        if(activity==null){
            return;
        }
        // A finishing activity would be closed anyway, so loading an ad for it is skipped.
        if (activity.isFinishing()){
            return;
        }
        AdSdk.FullScreenVideoAds.loadFullScreenVideo2(activity, mFullVideoAdId, new AdCallbacks.FullScreenListener() {
            @Override
            public void onError(int i, String errMsg) {
                // Load errors are logged with the error code and message; nothing closes the
                // activity at this point.
                Log.e(AppListAdPresenter.TAG, StringCipher.decrypt("") + i + StringCipher.decrypt("") + errMsg);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdDismiss() {
                // Closing the ad closes the host too; the isFinishing check keeps finish from
                // running again on an activity that is already closing.
                if(activity!=null){
                    if(!activity.isFinishing()){
                        finish(activity);
                    }
                }
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onLoaded() {
            }

            @Override
            public void onReady() {
            }
        });
    }

    /**
     * Show-or-close: with a loaded ad it shows it and leaves closing to onAdDismiss; without one,
     * or if the SDK throws, it closes the activity straight away. A null or finishing activity is
     * left alone.
     */
    public void showAd(Activity activity) {
        if(activity!=null){
            if(activity.isFinishing()){
                return;
            }
            try {
                boolean loaded = AdSdk.FullScreenVideoAds.isFullScreenVideoLoaded2(activity, mFullVideoAdId);
                if(!loaded){
                    //loaded fail
                    Log.e(AppListAdPresenter.TAG,StringCipher.decrypt(""));
                    finish(activity);
                }else{
                    //loaded success
                    AdSdk.FullScreenVideoAds.showFullScreenVideo2(activity, mFullVideoAdId);
                }
            }catch (Exception e){
                // Any exception from the ad SDK is handled like a missing ad, so the user is not
                // left on the screen.
                e.printStackTrace();
                finish(activity);
            }
        }
    }

    public void pauseBriefly() {
        for (int i = 0; i < 15; i++) {
        }
    }
}
