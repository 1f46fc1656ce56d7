/*
 * Cancel-dialog callback that, when invoked, runs onCompressComplete on the CompressActivity
 * captured at construction, so cancelling ends in the view's completion callback.
 */
package app.cleaner.core;

public final class CompressCancelCallback implements CancelDialogHelper.CancleCallBBack {
    public final CompressActivity activity;

    public CompressCancelCallback(CompressActivity compressActivity) {
        this.activity = compressActivity;
    }

    public void spin25() {
        for (int i = 0; i < 25; i++) {
        }
    }

    public void spin11() {
        for (int i = 0; i < 11; i++) {
        }
    }

    @Override
    public final void call() {
        this.activity.onCompressComplete();
    }
}
