package adsdk.api;

/**
 * The answer of a cloud-config request (the same callback as ad.sdk.ResultCallback).
 */
public interface HttpCallback<T> extends ad.sdk.ResultCallback<T> {
}
