package com.bytedance.sdk.dp.proguard.misc;

import android.util.Log;

import com.bytedance.sdk.dp.proguard.session.ApiConfig;

/** The bridge helpers' log: b debug message, c and k an error with its cause. */
public class b0_2 {

    public static void b(String tag, String msg) {
        DPLog.debug(tag, msg);
    }

    public static void c(String tag, String msg, Throwable e) {
        if (ApiConfig.debug) {
            Log.e(tag, msg, e);
        }
    }

    public static void k(String tag, String msg, Throwable e) {
        c(tag, msg, e);
    }
}
