package com.bytedance.applog;

/**
 * Stand-in for ByteDance's AppLog (com.bytedance.applog), which no registry serves: no device
 * registration runs here, so there is no did and no OAID is ever reported.
 */
public class AppLog {

    public static String getDid() {
        return "";
    }

    public static void setOaidObserver(IOaidObserver observer) {
    }
}
