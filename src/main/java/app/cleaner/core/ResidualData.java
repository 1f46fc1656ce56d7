package app.cleaner.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The apps whose files stay behind after an uninstall: package to app name, and package to its folders relative to a storage root. */
public final class ResidualData {
    public static final Map<String, String> mapName = new HashMap<>();
    public static final Map<String, List<String>> mapPath = new HashMap<>();

    static {
        put("com.ss.android.ugc.aweme", "Douyin", "/Android/data/com.ss.android.ugc.aweme", "/DCIM/Douyin");
        put("com.smile.gifmaker", "Kuaishou", "/Android/data/com.smile.gifmaker", "/DCIM/Kuaishou");
        put("com.ss.android.article.video", "Xigua Video", "/Android/data/com.ss.android.article.video");
    }

    private static void put(String packageName, String name, String... paths) {
        mapName.put(packageName, name);
        mapPath.put(packageName, Arrays.asList(paths));
    }

    private ResidualData() {
    }
}
