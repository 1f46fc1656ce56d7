package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads), which no registry serves: the privacy
 * permission switches.
 */
public final class MobadsPermissionSettings {

    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean allowed) {
    }

    public static void setPermissionAppList(boolean allowed) {
    }
}
