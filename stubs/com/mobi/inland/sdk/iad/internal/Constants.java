package com.mobi.inland.sdk.iad.internal;

/**
 * Stand-in for the mobi inland ad SDK (com.mobi.inland), which no registry serves: its version
 * constants (the same values as app.ads.SdkVersion).
 */
public final class Constants {

    public static final int SDK_VER_CODE = 90111;

    public static final String SDK_VER_NAME = "V9.1.11.2-beta2";

    private Constants() {
    }
}
