/*
 * Inert controller: load never reports to the listener and destroy does nothing.
 */
package com.bytedance.sdk.dp.proguard.ad;

public class DefaultAd extends AdController {

    public DefaultAd(AdRequest request) {
        super(request);
    }

    @Override
    public void load(AdData adData, AdListener listener) {
    }

    @Override
    public void destroy() {
    }
}
