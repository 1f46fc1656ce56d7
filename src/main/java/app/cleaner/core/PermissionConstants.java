/*
 * Holds the storage permission list, read and write of external storage, as one array for a grant
 * check or request.
 */
package app.cleaner.core;

import android.Manifest;

public final class PermissionConstants {

    /** Storage permissions asked at the splash. */
    public static final String[] forcePermission = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private PermissionConstants() {
    }
}
