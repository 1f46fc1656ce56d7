package com.bytedance.sdk.dp.proguard.session;

import com.bytedance.sdk.dp.DPSdkConfig;

/** The DP init settings the live bridge reads: live config (k) and app id (h). */
public class e_2 {

    public static DPSdkConfig.LiveConfig k;

    public static String h;
}
