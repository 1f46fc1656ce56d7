/*
 * Maps the clean-type codes 13 to 20 to the folders, relative to the external storage root, whose
 * files each type covers. All lookups go through CLEAN_FILE_LIST.
 */
package app.cleaner.core;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

/** QQ folders (relative to external storage) of clean types 13-20. */
public final class MediaFileTypes {

    public static final SparseArray<List<String>> CLEAN_FILE_LIST = new SparseArray<>();

    static {
        // Type 13 is the only one with two folders. Codes outside 13-20 have no entry, so get() on
        // them answers null.
        CLEAN_FILE_LIST.put(13, Arrays.asList("/tencent/MobileQQ/log", "/tencent/MobileQQ/diskcache"));
        CLEAN_FILE_LIST.put(14, Arrays.asList("/tencent/MobileQQ/head"));
        CLEAN_FILE_LIST.put(15, Arrays.asList("/tencent/MobileQQ/photo"));
        CLEAN_FILE_LIST.put(16, Arrays.asList("/tencent/MobileQQ/shortvideo"));
        CLEAN_FILE_LIST.put(17, Arrays.asList("/tencent/MobileQQ/chatpic"));
        CLEAN_FILE_LIST.put(18, Arrays.asList("/tencent/MobileQQ/video"));
        CLEAN_FILE_LIST.put(19, Arrays.asList("/tencent/MobileQQ/ptt"));
        CLEAN_FILE_LIST.put(20, Arrays.asList("/tencent/QQfile_recv"));
    }

    private MediaFileTypes() {
    }
}
