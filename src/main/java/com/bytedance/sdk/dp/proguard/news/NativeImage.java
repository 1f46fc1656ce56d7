/*
 * Mutable holder for one cover image's width, height, url and uri, filled through setters by
 * NativeData.buildImageList from a NewsImage and then read only through the IDPNativeData.Image
 * getters.
 */
package com.bytedance.sdk.dp.proguard.news;

import com.bytedance.sdk.dp.IDPNativeData;

class NativeImage implements IDPNativeData.Image {

    private int width;
    private int height;
    private String url;
    private String uri;

    public NativeImage() {
    }

    @Override
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
