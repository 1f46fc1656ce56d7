package com.bytedance.sdk.dp.proguard.misc;

import android.util.Log;

import com.bytedance.sdk.dp.proguard.session.ApiConfig;

/** The DP layer's log: debug messages only when ApiConfig.debug is on. */
public class DPLog {

    public static void debug(String tag, String msg) {
        if (ApiConfig.debug) {
            Log.d(tag, msg);
        }
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }
}
