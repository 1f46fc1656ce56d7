/*
 * Progress listener for a download that also accepts an UpdateError and supplies the UpdateInfo.
 */
package app.cleaner.core;

public interface DownloadListener extends ProgressListener {
    void setError(UpdateError e);

    UpdateInfo getInfo();
}
