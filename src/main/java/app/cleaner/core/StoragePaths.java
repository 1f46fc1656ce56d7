package app.cleaner.core;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Roots of the phone's storage: the primary external storage and a secondary (removable) SD card. */
public final class StoragePaths {
    private StoragePaths() {
    }

    /** The primary external storage root. */
    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** The secondary SD card's root, or "" when the phone has none. */
    public static String getSdPath(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        for (int i = 1; dirs != null && i < dirs.length; i++) {
            if (dirs[i] == null) {
                continue;
            }
            String path = dirs[i].getAbsolutePath();
            int end = path.indexOf("/Android/");
            if (end > 0) {
                return path.substring(0, end);
            }
        }
        return "";
    }
}
