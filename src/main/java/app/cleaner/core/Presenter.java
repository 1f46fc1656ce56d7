package app.cleaner.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.abhandroiding.acctsz.R;

/**
 * Web-image presenter of a page's WebView: a long press on an image asks to save it; confirming
 * decodes the image's data URL on the io thread and hands the bitmap to a {@link BitmapHandler}.
 */
public class Presenter {
    private static final String TAG = "Presenter";

    final Activity activity;
    final WebView webView;
    final BitmapHandler bitmapHandler;
    private CustomDialog mDialog;
    private WebView.HitTestResult mHitResult;

    public Presenter(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        this.bitmapHandler = new BitmapHandler(activity);
        webView.setOnLongClickListener(new PictureLongClickListener(this));
    }

    /** A long press: on an image, the save dialog. */
    public static boolean handleLongClick(Presenter presenter, View view) {
        WebView.HitTestResult result = presenter.webView.getHitTestResult();
        if (result == null || (result.getType() != WebView.HitTestResult.IMAGE_TYPE
                && result.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
            return false;
        }
        presenter.mHitResult = result;
        presenter.mDialog = new CustomDialog(presenter.activity);
        View dialogView = LayoutInflater.from(presenter.activity).inflate(R.layout.aal_tacxg, null);
        dialogView.findViewById(R.id.btn_dialog_confirm).setOnClickListener(new PictureClickListener2(presenter));
        dialogView.findViewById(R.id.btn_dialog_cancel).setOnClickListener(v -> presenter.mDialog.dismissDialog());
        presenter.mDialog.showNoFullScreenDialog(presenter.activity, dialogView);
        return true;
    }

    /** The dialog's confirm: decodes the pressed image on io, then saves it. */
    public static void handleClick(Presenter presenter, View view) {
        presenter.mDialog.dismissDialog();
        WebView.HitTestResult result = presenter.mHitResult;
        JobRunner.startJobWithCallBack(new HitTestJob(presenter, result))
                .compose(JobRunner.rxSchedulerIo())
                .doOnError(ThrowableSink.INSTANCE)
                .subscribe(new BitmapHitConsumer(presenter, result), new ErrorToastConsumer(presenter));
    }

    /** Decodes the image of the hit (a base64 data URL) into a bitmap. */
    @SuppressWarnings("unchecked")
    public static void runJob(Presenter presenter, WebView.HitTestResult result, JobCallback callback) {
        runKeyedJob(presenter, result.getExtra(), callback);
    }

    /** Decodes the image keyed by its data URL into a bitmap. */
    @SuppressWarnings("unchecked")
    public static void runKeyedJob(Presenter presenter, String tag, JobCallback callback) {
        String[] parts = tag.split(AppCipher.decrypt(""));
        byte[] bytes = Base64.decode(parts[1], Base64.DEFAULT);
        callback.endJob(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), true);
    }

    public static void handleBitmap(Presenter presenter, WebView.HitTestResult result, Bitmap bitmap) {
        presenter.bitmapHandler.save(bitmap);
    }

    public static void handleToast(Presenter presenter, Throwable throwable) {
        ToastUtils.showLongToastSafe(AppCipher.decrypt(""));
    }

    /** Whether the image was saved (both texts are hidden). */
    public static void handleState(Presenter presenter, Boolean saved) {
        if (saved) {
            ToastUtils.showLongToastSafe(AppCipher.decrypt(""));
        } else {
            ToastUtils.showLongToastSafe(AppCipher.decrypt(""));
        }
    }

    public static void handleId(Presenter presenter, Long id) {
        Log.d(TAG, "web image " + id);
    }

    /** A failure while the save dialog is up: the dialog goes. */
    public static void handleDialogError(Presenter presenter, Throwable throwable) {
        presenter.mDialog.dismissDialog();
        logThrowable(throwable);
    }

    public static void handleError(Presenter presenter, Throwable throwable) {
        logThrowable(throwable);
    }

    public static void handleFailure(Presenter presenter, Throwable throwable) {
        JobRunner.reportError(throwable);
    }

    public static void logThrowable(Throwable throwable) {
        Log.e(TAG, "web image", throwable);
    }
}
