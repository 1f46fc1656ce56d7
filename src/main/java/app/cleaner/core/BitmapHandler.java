package app.cleaner.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

/** Saves a web image as a JPEG in DCIM on the io thread and toasts the result (the web-image save pipeline). */
public class BitmapHandler {
    private static final String TAG = "BitmapHandler";

    private final Context context;

    public BitmapHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public void save(Bitmap bitmap) {
        JobRunner.startJobWithCallBack(new BitmapTask(this, bitmap))
                .map(new BitmapMapper(this))
                .compose(JobRunner.rxSchedulerIo())
                .subscribe(new ResultConsumer(this), ErrorConsumer.instance);
    }

    @SuppressWarnings("unchecked")
    public static void handleBitmapJob(BitmapHandler handler, Bitmap bitmap, JobCallback callback) {
        callback.endJob(bitmap, true);
    }

    /** Writes the bitmap to DCIM under a time-stamped name; TRUE when written. */
    public static Object processBitmap(BitmapHandler handler, Bitmap bitmap) {
        String fileName = InstallTimeFormatter.format(System.currentTimeMillis(), AppCipher.decrypt("")) + AppCipher.decrypt("");
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return Boolean.TRUE;
        } catch (Exception e) {
            Log.e(TAG, "saving the image failed", e);
            return Boolean.FALSE;
        }
    }

    /** Toasts whether the image was saved (both texts are hidden). */
    public static void handleResult(BitmapHandler handler, Boolean saved) {
        if (saved) {
            ToastUtils.showLongToastSafe(AppCipher.decrypt(""));
        } else {
            ToastUtils.showLongToastSafe(AppCipher.decrypt(""));
        }
    }

    public static void handleError(Throwable throwable) {
        Log.e(TAG, "saving the image failed", throwable);
    }
}
