package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: an ad
 * image with an empty URL.
 */
public class TTImage {

    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
