/*
 * Collects the device details sent with DP requests from the Android settings, the Build fields
 * and the screen configuration. The install id is the only stored value: it is created on first
 * use and kept in the DP store.
 */
package com.bytedance.sdk.dp.proguard.misc;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import com.bytedance.sdk.dp.proguard.session.AppContext;
import com.bytedance.sdk.dp.proguard.session.SpManager;

import java.util.UUID;

/** Device details sent with DP requests. */
public class JsonConverter {

    public static String getDeviceId() {
        String id = Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes empty text, so callers never get null.
        return id == null ? "" : id;
    }

    public static String getOpenUdid() {
        return getDeviceId();
    }

    /** Not readable without the phone permission: "". */
    public static String getImsi() {
        return "";
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** 1 phone, 2 tablet. */
    public static int getDeviceType(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // The large and xlarge screen size classes count as tablets; small and normal count as
        // phones.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 2 : 1;
    }

    /** A per-install id, made once and kept in the DP store. */
    public static String getInstallId() {
        SpHelper sp = SpManager.getSdkSp();
        String id = sp.getString("install_id", "");
        // Once an id is stored, every later call returns that same id; if the DP store loses it, a
        // new UUID is made.
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            sp.putString("install_id", id);
        }
        return id;
    }
}
