package com.bytedance.sdk.dp.proguard.ad2;

import java.util.Map;

/**
 * Reads the source and extra data of a TT ad object; the stand-in ads carry neither, so both are null.
 */
class AdHelper {

    static String getSource(Object ad) {
        return null;
    }

    static Map<String, Object> getExtraData(Object ad) {
        return null;
    }
}
