package com.bytedance.sdk.dp.proguard.misc;

import com.bytedance.applog.AppLog;
import com.bytedance.sdk.dp.proguard.session.SpManager;

/**
 * Device ids for the DP layer: the AppLog did, and the OAID saved once AppLog reports it.
 */
public class DeviceUtils {

    private static final String KEY_OAID = "oaid";

    public static String getDeviceId() {
        return AppLog.getDid();
    }

    public static void saveOaid(String oaid) {
        SpManager.getSdkSp().putString(KEY_OAID, oaid);
    }
}
