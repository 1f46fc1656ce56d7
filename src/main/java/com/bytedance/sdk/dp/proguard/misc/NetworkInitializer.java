/*
 * Lazily creates one shared instance and, when asked, hands the domain configuration manager a
 * provider. The provider supplies the context, identifiers, debug flag and host list. Context,
 * device id and debug flag are read at each call, so they reflect current values. The app id,
 * version code, hosts and switches are fixed values.
 */
package com.bytedance.sdk.dp.proguard.misc;

import android.content.Context;

import com.bytedance.sdk.dp.proguard.session.ApiConfig;
import com.bytedance.sdk.dp.proguard.session.AppContext;

public class NetworkInitializer {
    private static volatile NetworkInitializer instance;

    private NetworkInitializer() {
    }

    public static NetworkInitializer getInstance() {
        // Double-checked locking: the volatile field makes the constructed instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (NetworkInitializer.class) {
                if (instance == null) {
                    instance = new NetworkInitializer();
                }
            }
        }
        return instance;
    }

    public void initNetworkConfig() {
        DomainConfig.Manager.getInstance().init(new DomainParams.Provider() {
            @Override
            public Context getContext() {
                return AppContext.getContext();
            }

            @Override
            public String getAppId() {
                return "YOUR_APP_ID";
            }

            @Override
            public int getVersionCode() {
                return 2710;
            }

            @Override
            public String getDeviceId() {
                return DeviceUtils.getDeviceId();
            }

            @Override
            public boolean isDebug() {
                return ApiConfig.debug;
            }

            @Override
            public String[] getHosts() {
                return new String[]{"dm.host.example", "dm-hl.host.example", "dm-lq.host.example"};
            }

            @Override
            public boolean isTestEnv() {
                return false;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        });
    }
}
