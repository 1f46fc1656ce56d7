package com.bytedance.sdk.dp.proguard.device;

import android.os.Build;

/**
 * Device facts the DP layer adds to its requests.
 */
public class DeviceInfo {

    /** The user agent's device part: model and Android release. */
    public static String getUaSuffix() {
        return "(" + Build.MODEL + "; Android " + Build.VERSION.RELEASE + ")";
    }
}
