/*
 * Receives the outcome of an update check: result text on success, or an UpdateError.
 */
package app.cleaner.core;

public interface CheckCallback {
    void setInfo(String result);

    void setError(UpdateError e);
}
