/*
 * Start and end notifications for a task shown with progress.
 */
package app.cleaner.core;

public interface ProgressCallback {
    void start();

    void end();
}
