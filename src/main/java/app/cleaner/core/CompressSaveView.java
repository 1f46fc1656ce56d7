/*
 * Callback contract for a screen that both compresses images and saves the results. It repeats
 * CompressView's compress and refresh callbacks and adds start, per-file progress, error and
 * completion callbacks for saving.
 */
package app.cleaner.core;

import java.util.List;

public interface CompressSaveView extends ActivityView {
    void onSaveCompressImageNext(FileInfo3 fileInfo, int totalCount, int currentCount);

    void onSaveCompressImageError(Throwable t);

    void onSaveCompressImageComplete();

    void onCompressNext(CompressProgress compressResult);

    void onCompressError(Throwable t);

    void onCompressComplete();

    void onCompressStart(CompressProgress compressResult);

    void refreshImageData(long totalSize, List<FileInfo3> picList, boolean isLoadingComplete);

    void onSaveCompressImageStart();
}
