/*
 * Exposes one SDK TTImage as image info, returning its URL, or whatever the base class returns
 * when no image was given.
 */
package com.bytedance.sdk.dp.proguard.ad2;

import com.bytedance.sdk.dp.proguard.ad.BaseImageInfo;
import com.bytedance.sdk.openadsdk.TTImage;

public class ImageWrapper extends BaseImageInfo {
    private TTImage image;

    public ImageWrapper(TTImage image) {
        this.image = image;
    }

    @Override
    public String getImageUrl() {
        if (image != null) {
            return image.getImageUrl();
        }
        return super.getImageUrl();
    }
}
