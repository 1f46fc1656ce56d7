/*
 * Callbacks a compression screen receives: the start, per-item progress, error and completion of a
 * run, plus a refresh carrying total size, image list and a loading-complete flag.
 */
package app.cleaner.core;

import java.util.List;

public interface CompressView extends ActivityView {
    void onCompressNext(CompressProgress compressResult);

    void onCompressError(Throwable t);

    void onCompressComplete();

    void onCompressStart(CompressProgress compressResult);

    void refreshImageData(long totalSize, List<FileInfo3> picList, boolean isLoadingComplete);
}
