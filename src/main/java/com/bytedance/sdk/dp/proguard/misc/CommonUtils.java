/*
 * Static helpers for display formatting, clipboard copy, window checks, local-day comparison and
 * cached app metadata. The package name, version name and app name are read lazily from AppContext
 * and kept in static fields. getVersionName and getAppName fill them through loadPackageInfo,
 * which calls getPackageName2. Those public getters are synchronized on the class, so the lazy
 * fill runs under one lock. Failures while reading package data are swallowed, so a caller may get
 * null until a context is available.
 */
package com.bytedance.sdk.dp.proguard.misc;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.proguard.session.AppContext;

import java.text.DecimalFormat;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class CommonUtils {
    private static String versionCode;
    private static String versionName;
    private static String packageName;
    private static String appName;

    // CJK characters count as two width units; returns the index where the width limit is exceeded, or 0
    public static int getCharWidthIndex(String source, int charMaxSize) {
        if (TextUtils.isEmpty(source)) {
            return 0;
        }
        int charSize = 0;
        // Each character is tested as a one-character substring: a match adds two units and
        // anything else adds one. For example, "ab" followed by two matching characters with
        // charMaxSize 4 gives widths 1, 2, 4, 6, so index 3 is returned.
        for (int i = 0; i < source.length(); i++) {
            String div = source.substring(i, i + 1);
            if (div.matches("[\u4e00-\u9fa5]")) {
                charSize += 2;
                if (charSize > charMaxSize) {
                    return i;
                }
            } else {
                charSize++;
                if (charSize > charMaxSize) {
                    return i;
                }
            }
        }
        // Reached only when the whole string fits, so 0 means no cut; ellipsize treats only a
        // positive index as a cut point.
        return 0;
    }

    public static synchronized String getPackageName2() {
        // Cached after the first successful read; a null or empty value falls through and the read
        // is retried.
        if (!TextUtils.isEmpty(packageName)) {
            return packageName;
        }
        if (AppContext.getContext() == null) {
            // Without a context the field is still unset and is returned as is, so a later call
            // can retry.
            return packageName;
        }
        try {
            packageName = AppContext.getContext().getPackageName();
        } catch (Throwable ignored) {
        }
        return packageName;
    }

    public static String formatCount(int count, int type) {
        if (count < 0) {
            count = 0;
        }
        // Counts below ten thousand are shown as the plain integer; negative counts were clamped
        // to 0 above.
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Scaled to units of ten thousand and formatted with one decimal: 123456 becomes 12.3456
        // and prints as "12.3" plus the suffix for the type.
        float count2 = (float) (count / 10000.0);
        DecimalFormat df = new DecimalFormat("0.0");
        if (type == 1) {
            return df.format(count2) + "\u4e07";
        } else if (type == 2) {
            return df.format(count2) + "w";
        }
        // For counts of ten thousand or more, any type other than 1 or 2 yields "0".
        return "0";
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void copyToClipboard(Context context, String content) {
        if (context == null || TextUtils.isEmpty(content)) {
            return;
        }
        try {
            // Newer API levels use the ClipData clipboard and older ones fall back to the text
            // clipboard; any exception, including from a null service, is swallowed.
            if (Build.VERSION.SDK_INT > 11) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Lable", content));
            } else {
                android.text.ClipboardManager cm =
                        (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(content);
            }
        } catch (Throwable ignored) {
        }
    }

    public static boolean isSameDay(long timeA, long timeB) {
        long diff = timeB - timeA;
        // Times a full day or more apart can't share a local day, so they are rejected before the
        // time-zone math.
        if (diff >= TimeUnit.DAYS.toMillis(1) || diff <= -TimeUnit.DAYS.toMillis(1)) {
            return false;
        }
        return toEpochDay(timeA) == toEpochDay(timeB);
    }

    public static boolean hasWindowFeature(Window window, int feature) {
        return window != null && window.hasFeature(feature);
    }

    @NonNull
    public static long[] splitMinutesSeconds(long totalSeconds) {
        // Division and remainder truncate toward zero; for example, 125 gives {2, 5}.
        long mm = totalSeconds / 60;
        long ss = totalSeconds % 60;
        return new long[]{mm, ss};
    }

    public static synchronized String getVersionName() {
        if (TextUtils.isEmpty(versionName)) {
            loadPackageInfo();
        }
        return versionName;
    }

    public static String formatDuration(long duration) {
        long[] min_sec = splitMinutesSeconds(duration);
        StringBuilder sb = new StringBuilder();
        // Each part is zero-padded to two digits, and minutes above 99 print in full, so 6005
        // seconds gives "100:05".
        if (min_sec[0] > 9) {
            sb.append(min_sec[0]);
            sb.append(":");
        } else {
            sb.append(0);
            sb.append(min_sec[0]);
            sb.append(":");
        }
        if (min_sec[1] > 9) {
            sb.append(min_sec[1]);
        } else {
            sb.append(0);
            sb.append(min_sec[1]);
        }
        return sb.toString();
    }

    public static String ellipsize(String source, int charMaxSize) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        String shortName = source;
        int endIndex = getCharWidthIndex(source, charMaxSize);
        // The text before the first index that passes the limit is kept and "..." appended, so the
        // result can be wider than charMaxSize.
        if (endIndex > 0) {
            shortName = shortName.substring(0, endIndex) + "...";
        }
        return shortName;
    }

    public static boolean hasWindowFlag(Window window, int flag) {
        return window != null
                && window.getAttributes() != null
                && (window.getAttributes().flags & flag) == flag;
    }

    public static long toEpochDay(long epochMillis) {
        // The default zone's offset at that instant is added before dividing by a day in
        // milliseconds, giving a local day number. With a +8h offset, 20:00 UTC maps to the next
        // local day.
        return (epochMillis + TimeZone.getDefault().getOffset(epochMillis)) / TimeUnit.DAYS.toMillis(
                1);
    }

    public static synchronized String getAppName() {
        if (TextUtils.isEmpty(appName)) {
            loadPackageInfo();
        }
        return appName;
    }

    private static void loadPackageInfo() {
        // Without a context nothing is loaded and all three fields keep their previous values.
        if (AppContext.getContext() == null) {
            return;
        }
        try {
            String packageName = getPackageName2();
            PackageManager pm = AppContext.getContext().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            // All three fields come from one PackageInfo lookup; if an exception is thrown part
            // way, fields set earlier keep their new values and later ones are left unchanged.
            versionCode = String.valueOf(packageInfo.versionCode);
            versionName = packageInfo.versionName;
            appName = packageInfo.applicationInfo.loadLabel(pm).toString();
        } catch (Throwable ignore) {
        }
    }
}
