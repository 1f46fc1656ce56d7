/*
 * Holds the three text parameters of a news request, which are set through chained setters. Fields
 * that are not set stay null, and requestNews reads the public fields directly.
 */
package com.bytedance.sdk.dp.proguard.interact;

/** Parameters of a DP news request: channel category, source and scene. */
public class NewsRequestBuilder {

    public String category;
    public String source;
    public String scene;

    /**
     * All three fields start as null.
     */
    public static NewsRequestBuilder create() {
        return new NewsRequestBuilder();
    }

    public NewsRequestBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public NewsRequestBuilder setSource(String source) {
        this.source = source;
        return this;
    }

    public NewsRequestBuilder setScene(String scene) {
        this.scene = scene;
        return this;
    }
}
