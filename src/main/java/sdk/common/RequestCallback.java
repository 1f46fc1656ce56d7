package sdk.common;

/**
 * Answer of an HTTP request: error code 0 with the reply, or the error code and its message.
 */
public interface RequestCallback<T> {

    void onCallback(int errorCode, String msg, T data);
}
