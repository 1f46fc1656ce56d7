package ad.sdk;

import sdk.core.DataCallback;

/**
 * The answer of an ad-config request: code 0 with the data, or an error code and message.
 */
public interface ResultCallback<T> extends DataCallback<T> {
}
