/*
 * Builds the user agent once and caches it. It starts from the WebView default when available,
 * else the JVM http.agent property. The device suffix and SDK tag are then appended, and
 * non-printable characters are escaped.
 */
package com.bytedance.sdk.dp.proguard.misc;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.bytedance.sdk.dp.proguard.device.DeviceInfo;
import com.bytedance.sdk.dp.proguard.session.AppContext;

public class UserAgentHelper {
    private static String userAgent;

    public static synchronized String getUserAgent() {
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }
        // getDefaultUserAgent exists from API 17; earlier devices go straight to the property
        // fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(AppContext.getContext());
            } catch (Throwable ignore) {
            }
        }
        if (TextUtils.isEmpty(userAgent)) {
            try {
                userAgent = System.getProperty("http.agent");
            } catch (Throwable ignore) {
                userAgent = "unknow";
            }
        }
        // Runs only while building, since a non-empty cached value returns early above.
        userAgent = userAgent + " " + DeviceInfo.getUaSuffix() + " dpsdk/2.7.1.0";
        // escape characters outside printable ASCII so the value is a valid header
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0, length = userAgent.length(); i < length; i++) {
                char c = userAgent.charAt(i);
                if (c <= '\u001f' || c >= '\u007f') {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            userAgent = sb.toString();
        } catch (Throwable ignore) {
        }
        return userAgent == null ? DeviceInfo.getUaSuffix() : userAgent;
    }
}
