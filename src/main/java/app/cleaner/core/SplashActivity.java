/*
 * Splash screen that records launch analytics, runs the privacy-agreement dialog, stores app and
 * cloud config in preferences and then routes to the main page. It overrides BaseSplashActivity
 * hooks: layoutId, splashId (which also sends both config requests), onHandlePrivacy and
 * showMainActivity. Static entry points that take the activity as an argument forward config
 * results and the dialog's dismissal to private handlers. mLeave stops showMainActivity from
 * navigating again once jump2Main has decided to close the screen.
 */
package app.cleaner.core;

import app.main.AppInstance;
import app.main.BaseSdkApplication;
import app.main.BaseSplashActivity;
import app.main.PrivacyHandler;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.ads.AdSdk;

import com.abhandroiding.acctsz.R;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;

import app.facade.AdsFacade;

public class SplashActivity extends BaseSplashActivity {

    /**
     * Intent extra keys: OPEN_STATE decides whether jump2Main navigates, and the bundle under
     * HOME_EXTRAS is forwarded to the main page.
     */
    public static final String OPEN_STATE = AppCipher.decrypt("");

    public static final String HOME_EXTRAS = AppCipher.decrypt("");

    public static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Saved in onHandlePrivacy. The permission result and setPermissionAndWallPaper call it later,
     * so they rely on onHandlePrivacy having run first.
     */
    private PrivacyHandler.PrivacyAgreeCallback mOnAgreePrivacy;

    private boolean mLeave = false;

    private ProtocolDialog mProtocolNewDialog;

    /**
     * Set by the dialog buttons and read in handlePrivacyDismiss to choose between finishing and
     * recording the dismissal.
     */
    private boolean isClickAgree;
    private boolean isClickCancel;
    private boolean isClickBack;

    @Override
    public int layoutId() {
        // Besides giving the layout, this tags analytics event 100002 with whether the network is
        // connected.
        HashMap<String, String> map = new HashMap<>();
        map.put(AppCipher.decrypt(""), String.valueOf(NetworkUtils.isNetworkConnected(this)));
        Analytics.onTag(this, 100002, map);
        return R.layout.aal_tadfd;
    }

    /**
     * Navigation is tried when OPEN_STATE is true or absent. Only a true from gotoMainFinally
     * returns early, leaving the finish to the navigation callback. A false result, a false extra
     * or any exception sets mLeave and finishes at once.
     */
    final void jump2Main() {
        try {
            Intent intent = getIntent();
            boolean open = intent.getBooleanExtra(OPEN_STATE, true);
            if(open) {
                boolean tg = gotoMainFinally(intent);
                if(tg) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLeave = true;
        finish();
    }

    /**
     * Builds an ARouter postcard with greenChannel, which skips route interceptors. It returns
     * true only on the branch whose arrival callback calls finishAndRemoveTask itself.
     */
    private boolean gotoMainFinally(Intent intent) {
        final Activity activity = this;
        Analytics.onTag(activity, 101034);
        Bundle bundle = intent.getBundleExtra(HOME_EXTRAS);
        // Any exception from init is ignored, so navigation is still attempted.
        try {
            ARouter.init(BaseSdkApplication.getInstance());
        } catch (Exception ignored) { }
        final Postcard postcard = ARouter.getInstance().build(AppCipher.decrypt("")).greenChannel();
        if (bundle != null) {
            postcard.with(bundle);
        }
        if(intent.getBooleanExtra(AppCipher.decrypt(""), false)) {
            postcard.withBoolean(AppCipher.decrypt(""), true);
        }
        // The new-task and exclude-from-recents flags are added unless
        // AppUtils2.isAuditUserAndNeedDisableSomeAdUnitId holds.
        if (!AppUtils2.isAuditUserAndNeedDisableSomeAdUnitId()) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        }
        if (AppUtils2.isHuaweiSDK(activity)) {
            // On this branch the task is removed only once navigation arrives, which is why the
            // method reports true.
            postcard.navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finishAndRemoveTask();
                }
            });
            ActivityUtils.startOverridePendingTransition(activity);
            return true;
        } else {
            postcard.navigation();
            ActivityUtils.startOverridePendingTransition(activity);
            return false;
        }
    }

    @Override
    public int adContainerId() {
        return R.id.layout_splash_ad;
    }

    @Override
    public void finish() {
        // Also destroys the splash ad under splashId(). Because splashId calls requestConfig, each
        // finish sends both config requests again.
        super.finish();
        AdSdk.SplashAds.destroy(this, splashId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.eTag(SplashActivity.TAG, AppCipher.decrypt(""));
    }

    @Override
    public void showMainActivity() {
        // Once jump2Main has set mLeave, later calls do nothing.
        if (mLeave) return;
        AppInstance.getInstance().getRouter().openMainPage();
        jump2Main();
    }

    @Override
    public String splashId() {
        // Every call sends the app and SDK config requests before returning the id.
        requestConfig();
        return AppCipher.decrypt("");
    }

    @Override
    public void onHandlePrivacy(boolean checkChannel, PrivacyHandler.PrivacyAgreeCallback onAgreePrivacy) {
        LogUtils.eTag(AppCipher.decrypt(""), AppCipher.decrypt("")+checkChannel);
        mOnAgreePrivacy = onAgreePrivacy;
        // When checkChannel is true the agreement dialog decides; when it is false the flow agrees
        // at once without showing anything.
        if (checkChannel) {
            //协议弹窗
            if (mProtocolNewDialog == null) {
                mProtocolNewDialog = new ProtocolDialog(this);
            }
            // The dismiss listener is set again on each call, even when the dialog is reused.
            mProtocolNewDialog.setOnDismissListener(new DialogDismissHandler(this));
            Analytics.onTag(this,101039);
            mProtocolNewDialog.setmDialogListener(new ProtocolDialog.ProtocolDialogDialogListener() {
                //隐私协议弹窗确认按钮
                @Override
                public void confirm() {
                    isClickAgree = true;
                    mProtocolNewDialog.dismiss();
                    LogUtils.eTag(SplashActivity.TAG, AppCipher.decrypt(""));
                    onAgreePrivacy.onAgree();
                    Analytics.onTag(SplashActivity.this, 101001);
                    Analytics.onTag(SplashActivity.this, 101064);
                }

                @Override
                public void confirmAgain() {
                    isClickAgree = true;
                    mProtocolNewDialog.dismiss();
                    LogUtils.eTag(SplashActivity.TAG, AppCipher.decrypt(""));
                    onAgreePrivacy.onAgree();
                    isClickCancel =false;
                    Analytics.onTag(SplashActivity.this, 101061);
                }
                //隐私协议弹窗取消按钮
                @Override
                public void cancel() {
                    // A first cancel does not refuse; it shows a second confirmation, whose
                    // buttons lead to confirmAgain or cancleAgain.
                    isClickCancel = true;
                    Analytics.onTag(SplashActivity.this, 101003);
                    Analytics.onTag(SplashActivity.this, 101065);
                    if (mProtocolNewDialog!=null){
                        mProtocolNewDialog.showRepeatConfirmationProtocol();
                    }
                }

                @Override
                public void cancleAgain() {
                    // A second cancel refuses. isClickCancel makes the dismissal that follows
                    // finish the activity.
                    onAgreePrivacy.onRefuse();
                    Analytics.onTag(SplashActivity.this, 101062);
                    isClickCancel = true;
                    mProtocolNewDialog.dismiss();
                }

                @Override
                public void clickBack() {
                    // Refuses without dismissing the dialog here.
                    onAgreePrivacy.onRefuse();
                    isClickBack = true;
                    Analytics.onTag(SplashActivity.this, 101050);
                }
            });
            mProtocolNewDialog.show();
            Analytics.onTag(this, 101063);

        } else {
            LogUtils.eTag(TAG, AppCipher.decrypt(""));
            onAgreePrivacy.onAgree();
        }
    }

    //设置权限申请的回调函数
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10022 matches the request in setPermissionAndWallPaper. The flow continues whatever the
        // grant results are.
        if (requestCode == 10022) {
            mOnAgreePrivacy.onAgree();
        }
    }
    /**
     * Continues the privacy flow at once when the forced permissions are held or the API level is
     * below 23, where there are no runtime permissions. Otherwise it requests them, and
     * onRequestPermissionsResult continues the flow.
     */
    private void setPermissionAndWallPaper() {
        String[] sdPermission = PermissionConstants.forcePermission;
        boolean checkPermissions = PermissionUtils.checkPermissions(this, sdPermission);
        if (checkPermissions || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mOnAgreePrivacy.onAgree();
        } else {
            //申请权限
            requestPermissions(sdPermission, 10022);
        }
    }
    private void requestConfig() {
        // Both requests get handlers that wrap this activity; their results come back through the
        // static entry points below.
        ConfigCallbackHandler.getInstance().requestAppConfig(this, new CallbackAdapter(this));
        ConfigCallbackHandler.getInstance().requestSDKConfig(this, new ResultCallbackHandler(this));
    }

    public static void onAppConfigResult(SplashActivity splashActivity, int code, String message, AdConfig appConfig) {
        splashActivity.handleAppConfigResult(code, message, appConfig);
    }

    private void handleAppConfigResult(int code, String message, AdConfig appConfig) {
        // A null config leaves stored values as they were, with a toast only for code -1.
        if (appConfig != null) {
            saveAppConfig(appConfig);
        } else {
            if (code == -1) {
                ToastUtils.showShortToast(AppCipher.decrypt(""));
            }
        }
    }

    public static void onCloudConfigResult(SplashActivity splashActivity, int code, String message, CallbackResult cloudConfig) {
        splashActivity.handleCloudConfigResult(code, message, cloudConfig);
    }


    private void handleCloudConfigResult(int code, String message, CallbackResult cloudConfig) {
        if (cloudConfig != null) {
            saveCloudConfig(cloudConfig);
        }
    }

    public static void onPrivacyDialogDismiss(SplashActivity splashActivity, DialogInterface dialog) {
        splashActivity.handlePrivacyDismiss(dialog);
    }

    private void handlePrivacyDismiss(DialogInterface dialog) {
        // After a refusal the dismissal closes the screen. Otherwise a flag is stored, and event
        // 101046 is tagged when the dialog closed without any button press.
        if (isClickCancel){
            finish();
        }else {
            PreferenceHelper.putBoolean(this, AppCipher.decrypt(""), true);
            if(!isClickAgree && !isClickCancel && !isClickBack){
                Analytics.onTag(this, 101046);
            }
        }
    }

    private void saveCloudConfig(CallbackResult sdkConfig) {
        try {
            // Writes are skipped while the activity is finishing. Exceptions are only logged, so a
            // bad config cannot crash the splash.
            if (!isFinishing()) {
                PreferenceHelper.putBoolean(this, AppCipher.decrypt(""), sdkConfig.isHide_lock_disable());
                PreferenceHelper.putBoolean(this, AppCipher.decrypt(""), sdkConfig.isDisable_app_install_check());
                PreferenceHelper.putBoolean(this, AppCipher.decrypt(""), sdkConfig.isDisable_news());
                PreferenceHelper.putBoolean(this, AppCipher.decrypt(""), sdkConfig.isDisable_all());
                PreferenceHelper.putBoolean(this, AppCipher.decrypt(""), sdkConfig.isDisableIn());
                PreferenceHelper.putBoolean(this, AppCipher.decrypt(""), sdkConfig.isDisableOut());
                // The facade option is switched off only when disable_news is set and
                // AppUtils2.isBaiDuChannel holds.
                if (sdkConfig.isDisable_news()) {
                    if (AppUtils2.isBaiDuChannel(this)) {
                        AdsFacade.Preferences.setOption(false);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    private void saveAppConfig(AdConfig appConfig) {
        try {
            if (!isFinishing()) {
                // The first key is reset to 0 before the new intervals are stored.
                PreferenceHelper.putInteger(this, AppCipher.decrypt(""), 0);
                //开屏广告间隔
                PreferenceHelper.putInteger(this, AppCipher.decrypt(""), appConfig.getSplashAdInterval());
                PreferenceHelper.putInteger(this, AppCipher.decrypt(""), appConfig.getLocalPushInterval());
                PreferenceHelper.putInteger(this, AppCipher.decrypt(""), appConfig.getFeedAdInterval());
                PreferenceHelper.putLong(this, AppCipher.decrypt(""), appConfig.getHomepageAdInterval());
                PreferenceHelper.putLong(this, AppCipher.decrypt(""), appConfig.getHomeShowAdInterval());
                PreferenceHelper.putLong(this, AppCipher.decrypt(""), appConfig.getHomeshowAdFirstTime());
                PreferenceHelper.putInteger(this, AppCipher.decrypt(""), appConfig.getHomepageContentInterval());
                // If any of these getters returns null, toString throws, the catch logs it, and
                // every key after it keeps its old value.
                PreferenceHelper.putString(this, AppCipher.decrypt(""), appConfig.getHomPageContentNum().toString());
                //清理完成页广告配置
                PreferenceHelper.putString(this, AppCipher.decrypt(""), appConfig.getCleanCompleteAdConfig().toString());
                //清理离开完成页广告配置
                PreferenceHelper.putString(this, AppCipher.decrypt(""), appConfig.getCleanLeaveAdConfig().toString());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void runDummyLoop29() {
        for (int dummyLimit = 0; dummyLimit < 29; dummyLimit++) {
        }
    }

    public void runDummyLoop45() {
        for (int dummyLimit = 0; dummyLimit < 45; dummyLimit++) {
        }
    }
}
