package com.kwad.sdk.api;

/**
 * Stand-in for Kwai's content SDK (com.kwad.sdk), which no registry serves: the entry point that
 * hands out the load manager.
 */
public final class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
