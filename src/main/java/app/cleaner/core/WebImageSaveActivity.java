/*
 * Activity that lets the user save images from its WebView. onCreate installs a long-click
 * listener. A long press on an image or an image link opens a confirm dialog, whose confirm button
 * starts SaveImageClickListener's pipeline. That pipeline calls back into webData2bitmap to decode
 * the hit-test string and into saveFile to write the result as a JPEG in the public DCIM
 * directory. mWebview is inherited and is dereferenced right after super.onCreate, so the parent
 * class must have set it by then.
 */
package app.cleaner.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.abhandroiding.acctsz.R;

import androidx.annotation.WorkerThread;

import java.io.File;
import java.io.FileOutputStream;

public class WebImageSaveActivity extends PolicyActivity{

    private boolean processLongClick(View v) {
        // Reads what lies under the last touch. Only IMAGE_TYPE and SRC_IMAGE_ANCHOR_TYPE open the
        // dialog; text, plain links and empty areas return false and keep the WebView's default
        // long-press behavior.
        final WebView.HitTestResult htResult = mWebview.getHitTestResult();
        if (htResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                htResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            showAutoConfirm(htResult);
            return true;
        }
        return false;
    }

    private void showAutoConfirm(final WebView.HitTestResult result){
        // A new dialog is built for each long press. Its confirm listener keeps this
        // HitTestResult, so the save uses the element pressed now even if another long press
        // follows.
        final CustomDialog dialog = new CustomDialog(WebImageSaveActivity.this);
        View view = LayoutInflater.from(WebImageSaveActivity.this).inflate(R.layout.aal_tacxg, null);
        final Button confirmBtn = view.findViewById(R.id.btn_dialog_confirm);
        Button cancelBtn = view.findViewById(R.id.btn_dialog_cancel);
        confirmBtn.setOnClickListener(new SaveImageClickListener(this,result));
        cancelBtn.setOnClickListener(v -> dialog.dismissDialog());
        dialog.showNoFullScreenDialog(WebImageSaveActivity.this, view);
    }

    @WorkerThread
    final Boolean saveFile(final Bitmap bm) {

        // The file name is the current time formatted by InstallTimeFormatter plus a suffix. Two
        // saves that format to the same string share a path, and because FileOutputStream
        // truncates an existing file, the later save replaces the earlier one.
        String fileName = InstallTimeFormatter.format(System.currentTimeMillis(), StringCipher.decrypt("")) + StringCipher.decrypt("");
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Encodes as JPEG at quality 100, the top of the 0 to 100 range.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Reached only after compress, flush and close all returned without throwing.
            return Boolean.TRUE;
        } catch (Exception e) {
            e.printStackTrace();
            return Boolean.FALSE;
        } finally {
            // close runs again after a successful close in the try block; closing a
            // FileOutputStream a second time has no effect, and any exception here is swallowed so
            // the value already chosen is returned.
            try {
                if (fos != null) fos.close();
            } catch (Exception ignored) {}
        }
    }

    final Bitmap webData2bitmap(final String data){
        // split treats its argument as a regular expression, and the second piece is taken as the
        // Base64 image data. If the separator is absent, arr has one element, arr[1] throws
        // ArrayIndexOutOfBoundsException, and the stream reports that as an error.
        String[] arr = data.split(StringCipher.decrypt(""));
        String base64 = arr[1];// base64
        byte[] bytes = Base64.decode(base64,Base64.DEFAULT);
        // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray
        // returns null for bytes it cannot decode as an image, and RxJava's map then rejects that
        // null, so both cases end in the error toast.
        return BitmapFactory.decodeByteArray(bytes,0,bytes.length);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebview.setOnLongClickListener(new ImageLongClickListener(this));
    }

    /**
     * Gives ImageLongClickListener access to the private processLongClick. The hit test is read
     * from mWebview, not from v.
     */
    public static boolean handleLongClick(final WebImageSaveActivity activity, final View v){
        return activity.processLongClick(v);
    }

    public void idleMedium() {
        for (int i = 0; i < 70; i++) {}
    }

    public void idleShort() {
        for (int i = 0; i < 48; i++) {}
    }

    public void idleTiny() {
        for (int i = 0; i < 17; i++) {}
    }
}
