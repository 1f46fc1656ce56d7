package app.cleaner.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import com.abhandroiding.acctsz.R;

/**
 * Starts another app's screen safely (for a result when asked) and tells the user when it can't.
 */
public class AppHelper {
    /** Starts the intent; false when no activity takes it. */
    public static boolean startActivitySafely(Intent intent, Context context, int requestCode) {
        try {
            if (context instanceof Activity && requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void showErrToast(Context context) {
        ToastUtils.showShortToast(context.getString(R.string.permission_editor_error));
    }
}
