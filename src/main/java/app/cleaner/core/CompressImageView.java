/*
 * Callbacks for saving compressed images: start, one call per item with two int values, error and
 * completion.
 */
package app.cleaner.core;

public interface CompressImageView extends ActivityView {
    void onSaveCompressImageComplete();

    void onSaveCompressImageError(Throwable th);

    void onSaveCompressImageNext(FileInfo3 wechatGarbageInfo, int i, int i2);

    void onSaveCompressImageStart();
}
