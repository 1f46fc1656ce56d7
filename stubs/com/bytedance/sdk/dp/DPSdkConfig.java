package com.bytedance.sdk.dp;

/**
 * Stand-in for the DP content SDK's public API (com.bytedance.sdk.dp), which no registry serves:
 * the init config and its builder.
 */
public class DPSdkConfig {

    private InitListener initListener;

    public interface InitListener {
        void onInitComplete(boolean success);
    }

    public static class LiveConfig {
        public String mAppName;
        public String mAppId;
        public String mLicenseName;
        public String mLicenseDir;
    }

    public InitListener getInitListener() {
        return initListener;
    }

    public static class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        /**
         * In this stub, these setters drop their argument, so the built config keeps only the init
         * listener; the SDK's builder stores each value.
         */
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder needInitAppLog(boolean need) {
            return this;
        }

        public Builder partner(String partner) {
            return this;
        }

        public Builder secureKey(String secureKey) {
            return this;
        }

        public Builder appId(String appId) {
            return this;
        }

        public Builder initListener(InitListener listener) {
            config.initListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return config;
        }
    }
}
