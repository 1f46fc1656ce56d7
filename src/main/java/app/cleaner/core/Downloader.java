/*
 * Downloads from a URL into the given local APK file, reporting to a DownloadListener.
 */
package app.cleaner.core;

import java.io.File;

public interface Downloader {

    void download(final DownloadListener listener, String url, File localUpdateApkFile);

}
