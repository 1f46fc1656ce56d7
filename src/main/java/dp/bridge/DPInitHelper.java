/*
 * Forwards SDK start-up calls to methods named on com.bytedance.sdk.dp.DPInitProxy through the
 * h0_2 chain, so that class is only reached at run time. Each method catches every Throwable, so a
 * missing class or method never reaches the caller. A failure instead yields "0.0", a printed
 * stack trace, or a b0_2.c call with the method's own message.
 */
package dp.bridge;

import android.content.Context;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.proguard.misc.b0_2;
import com.bytedance.sdk.dp.proguard.misc.h0_2;

public class DPInitHelper {

    public static String getVodVersion() {
        try {
            return (String) h0_2.b("com.bytedance.sdk.dp.DPInitProxy").d("getVodVersion").m();
        } catch (Throwable e) {
            // "0.0" is the answer for any failure, including a result that is not a String and
            // fails the cast.
            return "0.0";
        }
    }

    public static void init(Context context, DPSdkConfig sdkConfig) {
        try {
            h0_2.b("com.bytedance.sdk.dp.DPInitProxy").d("init", Context.class, DPSdkConfig.class)
                    .m(context, sdkConfig);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void setTokenResult(boolean tokenResult) {
        try {
            h0_2.b("com.bytedance.sdk.dp.DPInitProxy")
                    .d("setTokenResult", boolean.class)
                    .m(tokenResult);
        } catch (Throwable e) {
            b0_2.c("RInitHelper", "setTokenResult reflect error: ", e);
        }
    }

    public static void drawPreload() {
        try {
            h0_2.b("com.bytedance.sdk.dp.DPInitProxy")
                    .d("drawPreload")
                    .m();
        } catch (Throwable e) {
            b0_2.c("RInitHelper", "drawPreload reflect error: ", e);
        }
    }

}
