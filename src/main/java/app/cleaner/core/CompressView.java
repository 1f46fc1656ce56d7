package app.cleaner.core;

import java.util.List;

public interface CompressView extends ActivityBase {
    void onCompressNext(CompressInfo compressResult);

    void onCompressError(Throwable t);

    void onCompressComplete();

    void onCompressStart(CompressInfo compressResult);

    void refreshImageData(long totalSize, List<FileInfo3> picList, boolean isLoadingComplete);
}
