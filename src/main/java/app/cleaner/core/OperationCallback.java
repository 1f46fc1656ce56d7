/*
 * Listener for three outcomes: cancelled, succeeded, or failed with a message.
 */
package app.cleaner.core;

public interface OperationCallback {
    void onCancel();

    void onSuccess();

    void onFail(String msg);
}
