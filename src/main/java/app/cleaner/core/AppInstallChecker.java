/*
 * Reports whether the package in WECHAT_PACKAGE is installed: it asks the package manager for that
 * package's info and treats NameNotFoundException as absent.
 */
package app.cleaner.core;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether WeChat is installed. */
public final class AppInstallChecker {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private AppInstallChecker() {
    }

    public static boolean isWeixinAvilible(Context context) {
        try {
            // Flags 0 asks only for the basic info; the result is thrown away, because only
            // success matters.
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
