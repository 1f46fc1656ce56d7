/*
 * Polls AppLog on the main looper until a device id appears, then reports success or failure
 * through the callback, if one is set. startPolling resets the counter, replaces the callback and
 * clears pending messages before posting the first check. onMessage reposts itself every 50 ms
 * while the id is still empty. The handler holds the shared instance only weakly.
 */
package com.bytedance.sdk.dp.proguard.misc;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;

public class DidFetcher implements WeakHandler.MessageListener {
    private static final int MSG_GET_DID = 60;
    private static volatile DidFetcher instance;

    private WeakHandler handler;
    private DidCallback callback;
    private int retryCount = 0;


    private DidFetcher() {
        handler = new WeakHandler(Looper.getMainLooper(), this);
    }

    public static DidFetcher getInstance() {
        if (instance == null) {
            synchronized (DidFetcher.class) {
                if (instance == null) {
                    instance = new DidFetcher();
                }
            }
        }
        return instance;
    }

    public void startPolling(DidCallback callback) {
        retryCount = 0;
        this.callback = callback;
        // Clearing first means a second startPolling restarts the sequence instead of running two
        // polling chains at once.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(MSG_GET_DID);
    }

    @Override
    public void onMessage(Message msg) {
        if (msg.what == MSG_GET_DID) {
            retryCount++;
            if (TextUtils.isEmpty(AppLog.getDid())) {
                // retryCount is incremented before this test, so failure comes on the 21st empty
                // check, about 20 × 50 ms = 1 s after the first.
                if (retryCount > 20) {
                    handler.removeCallbacksAndMessages(null);
                    if (callback != null) {
                        callback.onDidResult(false);
                        DPLog.log("AppLogDidUtils", "get did false: " + retryCount);
                    }
                    return;
                }
                handler.sendEmptyMessageDelayed(MSG_GET_DID, 50);
            } else {
                handler.removeCallbacksAndMessages(null);
                if (callback != null) {
                    callback.onDidResult(true);
                    DPLog.log("AppLogDidUtils", "get did true: " + retryCount);
                }
            }
        }
    }

    public interface DidCallback {
        void onDidResult(boolean success);
    }
}
