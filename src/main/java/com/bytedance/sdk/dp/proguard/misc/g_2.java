package com.bytedance.sdk.dp.proguard.misc;

/** App facts for the bridge helpers: m() is the app's name. */
public class g_2 {

    public static String m() {
        return CommonUtils.getAppName();
    }
}
