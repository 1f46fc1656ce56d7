/*
 * Wraps DPRedBridge: init calls the bridge's init and records success in a static flag.
 * getDrawView checks that flag before asking the bridge for a view. Whether the LuckyCat class
 * exists is looked up once and cached. Every call into the bridge catches failures, so callers see
 * false or null rather than exceptions.
 */
package dp.bridge;

import android.content.Context;

import com.bytedance.sdk.dp.proguard.misc.b0_2;
import com.bytedance.sdk.dp.proguard.misc.h0_2;

import draw.DrawView;

public class RedHelper {

    /**
     * Becomes true only when the bridge's init returns without throwing; nothing here resets it to
     * false.
     */
    private static boolean initialized;

    /**
     * Three states: -1 not yet checked, 0 class found, 1 class missing.
     */
    private static int luckyCatState = -1; // 0有 1无

    public static void init() {
        b0_2.b("RRedHelper", "red has luck: " + hasLuckyCat());
        try {
            h0_2.b("com.bytedance.sdk.dp.DPRedBridge").d("init").m();
            initialized = true;
        } catch (Throwable e) {
            b0_2.k("RRedHelper", "red init error: ", e);
        }
        b0_2.b("RRedHelper", "red init: " + initialized);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean hasLuckyCat() {
        // Only the first call does the lookup. For example, -1 becomes 0 when the class loads, and
        // later calls just compare against 0.
        if (luckyCatState < 0) {
            try {
                Class.forName("com.bytedance.ug.product.luckycat.api.LuckyCatToBSDK");
                luckyCatState = 0;
            } catch (ClassNotFoundException e) {
                luckyCatState = 1;
            }
        }
        return luckyCatState == 0;
    }

    public static DrawView getDrawView(Context context) {
        // Before a successful init, null is returned without touching the bridge. A failed call or
        // a result of the wrong type also gives null.
        if (isInitialized()) {
            try {
                return (DrawView) h0_2.b("com.bytedance.sdk.dp.DPRedBridge")
                        .d("getDrawView", Context.class)
                        .m(context);
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    public static void notifyUserInfo() {
        try {
            h0_2.b("com.bytedance.sdk.dp.DPRedBridge").d("notifyUserInfo").m();
        } catch (Throwable e) {
        }
    }

}
