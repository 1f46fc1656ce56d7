package vod;

import dp.bridge.DPInitHelper;

/** Version of the DP video (vod) SDK, "0.0" when it is absent. */
public class VodInfo {

    public static String getVersion() {
        return DPInitHelper.getVodVersion();
    }
}
