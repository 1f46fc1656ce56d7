package com.bytedance.sdk.dp.proguard.misc;

import android.content.Context;

/**
 * What the DP network layer's domain manager asks of its host.
 */
public class DomainParams {

    /** Values read each time the domain manager needs them. */
    public interface Provider {
        Context getContext();

        String getAppId();

        int getVersionCode();

        String getDeviceId();

        boolean isDebug();

        String[] getHosts();

        boolean isTestEnv();

        boolean isEnabled();
    }
}
