package com.bytedance.sdk.dp.proguard.misc;

/**
 * The DP network layer's domain settings.
 */
public class DomainConfig {

    /** Holds the host's domain provider. */
    public static class Manager {
        private static final Manager instance = new Manager();

        private DomainParams.Provider provider;

        public static Manager getInstance() {
            return instance;
        }

        public void init(DomainParams.Provider provider) {
            this.provider = provider;
        }

        public DomainParams.Provider getProvider() {
            return provider;
        }
    }
}
