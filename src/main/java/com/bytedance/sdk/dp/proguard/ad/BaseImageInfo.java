/*
 * No-op base for image info: getImageUrl returns null until a subclass overrides it.
 */
package com.bytedance.sdk.dp.proguard.ad;

public abstract class BaseImageInfo implements NativeAd.ImageInfo {

    @Override
    public String getImageUrl() {
        return null;
    }
}
