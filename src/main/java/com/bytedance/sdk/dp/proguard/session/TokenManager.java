/*
 * Holds the session token, its expiry, uid and user type in memory and in the token store.
 * restoreToken loads the cached values and either reuses the token or calls requestToken, and a
 * successful fetch is persisted by saveToken. Each path ends in onTokenUpdated, which reports the
 * result through DPInitHelper, RedHelper, AdCache and TokenNotifier.
 */
package com.bytedance.sdk.dp.proguard.session;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.proguard.adcache.AdCache;
import com.bytedance.sdk.dp.proguard.misc.DPLog;
import com.bytedance.sdk.dp.proguard.misc.SpHelper;
import com.bytedance.sdk.dp.proguard.notify.TokenNotifier;
import com.bytedance.sdk.dp.proguard.presenter.NativeCallback;
import com.bytedance.sdk.dp.proguard.api.NativePresenterHub;

import dp.bridge.DPInitHelper;
import dp.bridge.RedHelper;
import login.LoginResponse;
import token.TokenInfo;

public class TokenManager {

    private static volatile TokenManager instance;

    private int retryCount = 0;

    private String token;
    private long tokenExpireTime;
    private String uid;
    private int userType;

    private SpHelper sp = SpManager.getTokenSp();

    private TokenManager() {
    }

    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    private void onTokenUpdated(boolean success) {
        DPInitHelper.setTokenResult(success);
        RedHelper.init();
        AdCache.getInstance().refresh();
        TokenNotifier.notifyUpdated();
        // Draw preload runs only after a successful token and only when ApiConfig enables it.
        if (success && ApiConfig.drawPreloadEnabled) {
            DPInitHelper.drawPreload();
        }
    }

    public void saveToken(LoginResponse response) {
        if (response == null) {
            return;
        }
        TokenInfo tokenInfo = response.getTokenInfo();
        token = tokenInfo.getToken();
        // The expiry is treated as seconds, so a value of 3600 saved at local time T is stored as
        // T + 3,600,000 ms.
        tokenExpireTime = System.currentTimeMillis() + (tokenInfo.getExpireIn() * 1000L);
        uid = tokenInfo.getUid();
        userType = tokenInfo.getUserType();
        sp.putString("tk", token);
        sp.putLong("ti", tokenExpireTime);
        sp.putString("uid", uid);
        sp.putInt("ut", userType);
        // The device id is stored only for the check in restoreToken and has no field.
        sp.putString("did", response.getDid());
    }

    // 从缓存加载 token
    public void restoreToken() {
        // Resets the retry budget, so each restore allows a single automatic retry in
        // requestToken.
        retryCount = 0;
        String cachedToken = sp.getString("tk", null);
        long cachedTime = sp.getLong("ti", 0);
        uid = sp.getString("uid");
        userType = sp.getInt("ut");
        String deviceId = sp.getString("did");
        // An expired cached token is not loaded into the field, but uid and user type are loaded
        // regardless.
        if (!TextUtils.isEmpty(cachedToken)
                && cachedTime >= System.currentTimeMillis()) {
            token = cachedToken;
            tokenExpireTime = cachedTime;
        }

        if (!TextUtils.isEmpty(cachedToken)
                && cachedTime - 7 * 24 * 3600 * 1000 > System.currentTimeMillis()) { // 离过期时间还有 7 天以上
            if (deviceId == null
                    || deviceId.startsWith("ouid_")
                    || deviceId.startsWith("uuid_")) { // 没有设备 id 或使用了 ouid/uuid 时重新请求 token
                requestToken();
            } else {
                DPLog.debug("TokenHelper", "token success from local");
                onTokenUpdated(true);
            }
        } else { // 请求 token
            requestToken();
        }
    }

    // 请求新的 token
    public void requestToken() {
        NativePresenterHub.getInstance().fetchToken(new NativeCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse result) {
                DPLog.debug("TokenHelper", "token success from server");
                saveToken(result);
                onTokenUpdated(true);
            }

            @Override
            public void onFailure(int code, String msg, @Nullable LoginResponse result) {
                DPLog.debug("TokenHelper", "token failure: " + code + ", " + msg);
                // Only code 1 is retried, and only once per restore; any other code, or a second
                // code-1 failure, reports failure.
                if (code == 1
                        && retryCount < 1) {
                    retryCount++;
                    requestToken();
                } else {
                    onTokenUpdated(false);
                }
            }
        });
    }

    public String getToken() {
        // Falls back to the stored "tk" value; expiry is not checked here.
        if (TextUtils.isEmpty(token)) {
            // 缓存 token
            token = sp.getString("tk", null);
        }
        return token;
    }

    /**
     * Filled by restoreToken or saveToken and unset until one of them runs.
     */
    public String getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }
}
