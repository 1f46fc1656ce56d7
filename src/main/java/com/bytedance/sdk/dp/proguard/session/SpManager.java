/*
 * Names the SharedPreferences stores kept here, returning a SpHelper for each, and wipes them.
 * clearAllSp lists the app's shared_prefs directory and passes each file whose lowercased name
 * contains "dpsdk" to clearSpFile.
 */
package com.bytedance.sdk.dp.proguard.session;

import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.dp.proguard.misc.FileUtils;

import java.io.File;

public class SpManager {

    public static com.bytedance.sdk.dp.proguard.misc.SpHelper getDynamicSp() {
        return com.bytedance.sdk.dp.proguard.misc.SpHelper.getInstance("dpsdk_dynamic", 0);
    }

    private static void clearSpFile(Context ctx, File f) {
        if (f == null) {
            return;
        }
        if (ctx == null) {
            return;
        }
        try {
            // Strips the ".xml" suffix to get the store name, so "dpsdk_rom.xml" becomes
            // "dpsdk_rom".
            String name = f.getName().replace(".xml", "");
            // API 24 and up delete a store and its file in one call. Older versions clear the
            // entries through an editor first and then delete the file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ctx.deleteSharedPreferences(name);
            } else {
                ctx.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
                FileUtils.delete(f);
            }
        } catch (Throwable e) {
        }
    }

    public static com.bytedance.sdk.dp.proguard.misc.SpHelper getSdkSp() {
        return com.bytedance.sdk.dp.proguard.misc.SpHelper.getInstance("DPSdkSp", 0);
    }

    public static com.bytedance.sdk.dp.proguard.misc.SpHelper getTimeDiffSp() {
        return com.bytedance.sdk.dp.proguard.misc.SpHelper.getInstance("dpsdk_time_diff", 0);
    }

    public static com.bytedance.sdk.dp.proguard.misc.SpHelper getTokenSp() {
        return com.bytedance.sdk.dp.proguard.misc.SpHelper.getInstance("DPSdk-token", 0);
    }

    public static com.bytedance.sdk.dp.proguard.misc.SpHelper getPreloadSp() {
        return com.bytedance.sdk.dp.proguard.misc.SpHelper.getInstance("dpsdk_preload", 0);
    }

    public static com.bytedance.sdk.dp.proguard.misc.SpHelper getSettingSp() {
        return com.bytedance.sdk.dp.proguard.misc.SpHelper.getInstance("dpsdk_setting_cfg", 0);
    }

    public static com.bytedance.sdk.dp.proguard.misc.SpHelper getGuideSp() {
        return com.bytedance.sdk.dp.proguard.misc.SpHelper.getInstance("dpsdk_guide", 0);
    }

    public static com.bytedance.sdk.dp.proguard.misc.SpHelper getRomSp() {
        return com.bytedance.sdk.dp.proguard.misc.SpHelper.getInstance("dpsdk_rom", 0);
    }

    public static void clearAllSp() {
        try {
            Context context = AppContext.getContext();
            File dir;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dir = new File(context.getDataDir(), "shared_prefs");
            } else {
                // The database path's parent is the databases directory, and its parent is the app
                // data directory holding shared_prefs. The file name only serves to build a path.
                File db = context.getDatabasePath("1");
                dir = new File(db.getParentFile().getParentFile(), "shared_prefs");
            }
            for (File f : dir.listFiles()) {
                try {
                    // Lowercasing makes the match case-insensitive, so "DPSdkSp.xml" and
                    // "DPSdk-token.xml" are cleared along with the lowercase stores.
                    if (f.getName().toLowerCase().contains("dpsdk")
                            && f.exists() && f.isFile()) {
                        clearSpFile(context, f);
                    }
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        }
    }
}
