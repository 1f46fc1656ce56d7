package sdk.core;

/**
 * The one asynchronous result callback: a status code (0 for success), a message and the data.
 */
public interface DataCallback<T> {

    void onCallback(int code, String msg, T data);
}
