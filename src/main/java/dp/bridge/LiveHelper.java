/*
 * Checks at run time whether the live classes are present and set up, and passes live settings to
 * DPLiveBridge through the h0_2 chain. Each check swallows its failure and reports false, so
 * callers may use these methods even when the live classes are absent. initLiveEnv reads its
 * settings from e_2.k, so it does nothing while that field is null.
 */
package dp.bridge;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.proguard.misc.b0_2;
import com.bytedance.sdk.dp.proguard.misc.g_2;
import com.bytedance.sdk.dp.proguard.misc.h0_2;
import com.bytedance.sdk.dp.proguard.session.e_2;

public class LiveHelper {

    public static boolean hasLiveBridge() {
        try {
            // Only the class's presence is tested; nothing is invoked on it.
            Class.forName("com.bytedance.sdk.dp.DPLiveBridge");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean isTTPlayerInitialized() {
        boolean isTTPlayerInit = false;
        try {
            // A null result would fail on unboxing to boolean; the empty catch absorbs that too,
            // leaving false.
            isTTPlayerInit = (Boolean) h0_2.b("com.bytedance.sdk.dp.DPLiveBridge").d("isTTPlayerInit").m();
        } catch (Throwable e) {
        }
        b0_2.b("RLiveHelper", "isTTPlayerInitialized: " + isTTPlayerInit);
        return isTTPlayerInit;
    }

    public static boolean isLiveInitialized() {
        boolean isLiveInitialized = false;
        try {
            Object liveService = h0_2.b("com.bytedance.android.livesdkapi.TTLiveService").d("getLiveService").m();
            // Any non-null service object counts as initialised; nothing else about it is checked.
            if (liveService != null) {
                isLiveInitialized = true;
            }
        } catch (Throwable e) {
        }
        b0_2.b("RLiveHelper", "isLiveInitialized: " + isLiveInitialized);
        return isLiveInitialized;
    }

    public static void initLiveEnv() {
        DPSdkConfig.LiveConfig liveConfig = e_2.k;
        if (liveConfig == null) {
            return;
        }
        try {
            String mAppName = liveConfig.mAppName;
            String mAppId = liveConfig.mAppId;
            // A null or empty name falls back to g_2.m(), and a null or empty id to e_2.h. License
            // name and directory pass through unchanged, in the order license name, license dir,
            // app id, app name.
            if (TextUtils.isEmpty(mAppName)) {
                mAppName = g_2.m();
            }
            if (TextUtils.isEmpty(mAppId)) {
                mAppId = e_2.h;
            }
            h0_2.b("com.bytedance.sdk.dp.DPLiveBridge")
                    .d("setEnv", String.class, String.class, String.class, String.class)
                    .m(liveConfig.mLicenseName, liveConfig.mLicenseDir, mAppId, mAppName);

        } catch (Throwable e) {
        }
    }

}
