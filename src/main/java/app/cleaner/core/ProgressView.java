/*
 * Adds percentage updates to ProgressCallback's start and end notifications.
 */
package app.cleaner.core;

public interface ProgressView extends ProgressCallback {

    void updateUI(int percent);
}
