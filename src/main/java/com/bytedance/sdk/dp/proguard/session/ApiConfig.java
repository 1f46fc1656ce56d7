package com.bytedance.sdk.dp.proguard.session;

/** Settings of the DP layer's API: debug flag, draw preload switch, request signing key. */
public class ApiConfig {

    public static boolean debug;

    public static boolean drawPreloadEnabled;

    public static String signKey = "";

    /** The host's toast hook, if it set one. */
    public static com.bytedance.sdk.dp.IDPToastController toastController;
}
