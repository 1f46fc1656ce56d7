/*
 * Sorts the active connection into a number from 0 to 6 and maps that number to the "ac" text of
 * requests. getNetworkType reads the active network from ConnectivityManager. getAccessType only
 * switches on that result, so the two always agree.
 */
package com.bytedance.sdk.dp.proguard.misc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/** Network type of the device: 0 none, 1 wifi, 2/3/4/5 = 2G/3G/4G/5G, 6 other mobile. */
public class NetworkUtil {

    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // A network that is present but not connected counts as no network.
            if (info == null || !info.isConnected()) {
                return 0;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return 1;
            }
            // Non-mobile transports other than wifi fall into 6, and so do unknown mobile
            // subtypes.
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return 6;
            }
            // The subtype is the radio technology; e.g. HSPA+ gives 3 and LTE gives 4.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return 2;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return 3;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return 4;
                case TelephonyManager.NETWORK_TYPE_NR:
                    return 5;
                default:
                    return 6;
            }
        } catch (Exception e) {
            // Any exception, such as a SecurityException without the network state permission, is
            // reported as no network.
            return 0;
        }
    }

    /** The "ac" request value: none, wifi, 2g, 3g, 4g, 5g or mobile. */
    public static String getAccessType(Context context) {
        // Example: on LTE the type is 4, which gives "4g"; 0 and any value not listed give "none".
        switch (getNetworkType(context)) {
            case 1:
                return "wifi";
            case 2:
                return "2g";
            case 3:
                return "3g";
            case 4:
                return "4g";
            case 5:
                return "5g";
            case 6:
                return "mobile";
            default:
                return "none";
        }
    }
}
