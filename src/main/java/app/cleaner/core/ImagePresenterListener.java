/*
 * Presenter-side listener for the same compress request. toCompress passes the captured
 * CompressPresenter to its static handleToCompress, so the presenter rather than the activity
 * reacts when the image source asks to compress.
 */
package app.cleaner.core;

public final class ImagePresenterListener implements ImageToCompressSource.ImageToCompressListener {
    public final CompressPresenter presenter;

    public void spin31() {
        for (int i = 0; i < 31; i++) {
        }
        spin54();
    }

    public void spin54() {
        for (int i = 0; i < 54; i++) {
        }
        spin64();
    }

    public ImagePresenterListener(CompressPresenter presenter) {
        this.presenter = presenter;
    }

    public void spin64() {
        for (int i = 0; i < 64; i++) {
        }
    }

    @Override
    public final void toCompress() {
        CompressPresenter.handleToCompress(this.presenter);
    }
}
