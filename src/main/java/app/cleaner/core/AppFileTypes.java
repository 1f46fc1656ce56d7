/*
 * Maps each clean type number, 3 to 11, to the folders whose files belong to that type, given
 * relative to external storage. Callers look types up with CLEAN_FILE_LIST.get(type), which
 * returns null for a type that was never put here, such as 2 or 12.
 */
package app.cleaner.core;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

/** WeChat folders (relative to external storage) of clean types 3-11. */
public final class AppFileTypes {

    /**
     * Filled once, when the class is first loaded, by the static block below; the int keys avoid
     * boxing the type numbers.
     */
    public static final SparseArray<List<String>> CLEAN_FILE_LIST = new SparseArray<>();

    static {
        CLEAN_FILE_LIST.put(3, Arrays.asList("/tencent/MicroMsg/xlog", "/tencent/MicroMsg/crash"));
        CLEAN_FILE_LIST.put(4, Arrays.asList("/tencent/MicroMsg/CheckResUpdate", "/tencent/MicroMsg/diskcache"));
        CLEAN_FILE_LIST.put(5, Arrays.asList("/tencent/MicroMsg/sns"));
        CLEAN_FILE_LIST.put(6, Arrays.asList("/tencent/MicroMsg/favorite"));
        CLEAN_FILE_LIST.put(7, Arrays.asList("/tencent/MicroMsg/video"));
        CLEAN_FILE_LIST.put(8, Arrays.asList("/tencent/MicroMsg/emoji"));
        CLEAN_FILE_LIST.put(9, Arrays.asList("/tencent/MicroMsg/voice2"));
        // Types 10 and 11 each cover two folders: one inside the app's own tree and one in a
        // shared public folder.
        CLEAN_FILE_LIST.put(10, Arrays.asList("/tencent/MicroMsg/WeiXin", "/Pictures/WeiXin"));
        CLEAN_FILE_LIST.put(11, Arrays.asList("/tencent/MicroMsg/Download", "/Download/WeiXin"));
    }

    private AppFileTypes() {
    }
}
