package com.bytedance.sdk.dp.proguard.ad;

/**
 * A DP ad loader built around one AdRequest: loads ads for the request and is destroyed with its owner.
 */
public abstract class AdController {

    protected final AdRequest request;

    public AdController(AdRequest request) {
        this.request = request;
    }

    public abstract void load(AdData adData, AdListener listener);

    public abstract void destroy();

    /** What a load is asked for. */
    public static class AdData {
    }

    /** Answer of a load. */
    public interface AdListener {
    }
}
