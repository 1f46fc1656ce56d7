package app.cleaner.core;

import android.widget.Toast;

import app.main.BaseSdkApplication;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShortToast(String text) {
        Toast.makeText(BaseSdkApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
