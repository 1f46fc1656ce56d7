/*
 * Ignores the mask flag, position and listener and always returns a DefaultAd built from the
 * request.
 */
package com.bytedance.sdk.dp.proguard.ad;

import com.bytedance.sdk.dp.IDPAdListener;

public class DefaultAdFactory implements AdFactory {
    @Override
    public AdController create(boolean masked, int adPos, AdRequest request, IDPAdListener adListener) {
        return new DefaultAd(request);
    }
}
