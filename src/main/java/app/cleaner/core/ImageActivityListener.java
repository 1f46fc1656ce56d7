/*
 * Listener for the image source's compress request; toCompress makes the captured CompressActivity
 * show its compare dialog through a static handler.
 */
package app.cleaner.core;

public final class ImageActivityListener implements ImageToCompressSource.ImageToCompressListener {
    public final CompressActivity activity;

    public void spin94() {
        for (int i = 0; i < 94; i++) {
        }
        spin47();
    }

    public ImageActivityListener(CompressActivity compressActivity) {
        this.activity = compressActivity;
    }

    public void spin47() {
        for (int i = 0; i < 47; i++) {
        }
    }

    @Override
    public final void toCompress() {
        CompressActivity.handleShowCompareDialog(this.activity);
    }
}
