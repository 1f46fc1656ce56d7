package adsdk.api;

/**
 * The answer of an ad-config request (the same callback as ad.sdk.ResultCallback).
 */
public interface ResultCallback<T> extends ad.sdk.ResultCallback<T> {
}
