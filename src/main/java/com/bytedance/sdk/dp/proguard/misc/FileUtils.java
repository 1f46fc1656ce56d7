package com.bytedance.sdk.dp.proguard.misc;

import java.io.File;

/** File helpers of the DP layer. */
public class FileUtils {

    /** Deletes a file or a folder with everything in it; null is a no-op. */
    public static void delete(File f) {
        if (f == null || !f.exists()) {
            return;
        }
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }
}
