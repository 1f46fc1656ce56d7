/*
 * Click handler for the dialog's confirm button that saves the long-pressed web image. onClick
 * wraps the hit-test extra in a one-item Flowable, decodes it to a Bitmap and writes it to a file
 * on the io scheduler. It then switches to the main thread, where SaveResultToastConsumer reports
 * success or failure and ErrorToastConsumer2 reports any thrown error. The public static helpers
 * give those separate mapper and consumer classes access to the private decode, store and toast
 * methods.
 */
package app.cleaner.core;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;

class SaveImageClickListener implements View.OnClickListener {
    public final WebImageSaveActivity activity;
    /**
     * Captured when the long press is handled; its extra string is read only when the button is
     * clicked.
     */
    public final WebView.HitTestResult hitTestResult;

    public SaveImageClickListener(final WebImageSaveActivity activity, final WebView.HitTestResult hitTestResult) {
        this.activity = activity;
        this.hitTestResult = hitTestResult;
    }

    private Bitmap decodeBitmap(final String e) {
        return activity.webData2bitmap(e);
    }

    private Boolean storeBitmap(final Bitmap b) {
        return activity.saveFile(b);
    }

    private static void showErrorMessage(final Throwable e) {
        ToastUtils.showLongToastSafe(StringCipher.decrypt(""));
    }

    /**
     * Unboxing success relies on RxJava never passing null to a consumer; TRUE and FALSE each
     * select their own long toast.
     */
    private static void showSaveResult(final Boolean success) {
        if (success) {
            ToastUtils.showLongToastSafe(StringCipher.decrypt(""));
        } else {
            ToastUtils.showLongToastSafe(StringCipher.decrypt(""));
        }
    }

    /**
     * Each click builds and subscribes a new stream, so pressing confirm twice decodes and saves
     * the image twice.
     */
    @Override
    public void onClick(final View v) {
        // A one-element array means the pipeline handles exactly the single string from the hit
        // test: at most one decode and one save per subscription.
        String[] urls = {hitTestResult.getExtra()};
        // subscribeOn moves the decode and the save onto the io scheduler, which keeps the
        // WorkerThread-annotated saveFile off the main thread.
        Flowable.fromArray(urls)
                .map(new DecodeBitmapMapper(this))
                .map(new SaveBitmapMapper(this))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程更新UI
                .subscribe(SaveResultToastConsumer.instance, ErrorToastConsumer2.instance);
    }

    public static void showErrorToast(final Throwable t){
        showErrorMessage(t);
    }

    public static Bitmap decodeData(final SaveImageClickListener listener, final String data){
        return listener.decodeBitmap(data);
    }

    public static void showSaveResultToast(final Boolean result){
        showSaveResult(result);
    }

    public static Boolean saveBitmap(final SaveImageClickListener listener, final Bitmap bitmap){
        return listener.storeBitmap(bitmap);
    }
}
