package sdk.core;

/**
 * The answer of an element ad-config request (the same callback as ad.sdk.ResultCallback).
 */
public interface ConfigCallback<T> extends ad.sdk.ResultCallback<T> {
}
