/*
 * Answers runtime permission questions. hasPermission first checks the app's manifest list of
 * requested permissions, and only then asks the system whether the permission is granted.
 */
package sdk.common;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks of the SDK.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /** Whether the app's manifest requests the permission and it is granted. */
    public static boolean hasPermission(Context context, String permission) {
        // A permission missing from the manifest, a null requested list, or a failed package
        // lookup all give false without checking the grant state.
        try {
            String[] requested = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requested != null) {
                for (String name : requested) {
                    if (name.equals(permission)) {
                        return isPermissionGranted(context, permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
