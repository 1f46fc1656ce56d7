/*
 * Result listener bound to one SplashActivity. Each result is logged; on success it also shows a
 * toast and stores a true preference flag. In every case it calls owner.jump2Main to leave the
 * splash.
 */
package app.cleaner.core;

import android.util.Log;

import app.facade.Callbacks;

class SplashResultListener implements Callbacks.ResultListener {
    public final SplashActivity owner;

    public SplashResultListener(SplashActivity activity) {
        owner = activity;
    }

    @Override
    public void onResult(boolean success) {
        Log.e(AppCipher.decrypt(""), AppCipher.decrypt("") +success);
        if(success) {
            ToastUtils.showShortToast(AppCipher.decrypt(""));
            PreferenceHelper.putBoolean(owner, AppCipher.decrypt(""), true);
        }
        owner.jump2Main();
    }
}
