package app.cleaner.core;

import android.content.Context;

/**
 * Channel and device checks. This build is for no audit, Huawei or Baidu channel, so each answers false.
 */
public final class AppUtils2 {

    private AppUtils2() {
    }

    public static boolean isAuditUserAndNeedDisableSomeAdUnitId() {
        return false;
    }

    public static boolean isHuaweiSDK(Context context) {
        return false;
    }

    public static boolean isBaiDuChannel(Context context) {
        return false;
    }

    public static boolean isAudit() {
        return false;
    }

    public static boolean isHuaweiAndNewAl() {
        return false;
    }
}
