/*
 * Starts an update check against a URL, reporting the outcome through the given CheckCallback.
 */
package app.cleaner.core;

/**
 * <p>检查更新</p>
 */
public interface Checker {

    void check(final CheckCallback callback, String url);
}
