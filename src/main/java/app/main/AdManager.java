package app.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdCallbacks;
import app.ads.AdSdk;
import app.facade.Callbacks;

/**
 * An ad dialog: a native ad with an action button and a close view. The button confirms, the
 * close view (or Back) cancels; when the dialog goes away its close listener tells the confirm
 * listener which (AdCallbackAdapter / AdFailCallbackAdapter).
 */
public class AdManager {

    /** Told when the dialog has gone away. */
    public interface CloseListener {
        void onClose();
    }

    private final Activity activity;
    private final String placementId;
    private final Callbacks.ConfirmListener listener;
    private Dialog dialog;
    private CloseListener closeListener;

    public AdManager(Activity activity, String placementId, Callbacks.ConfirmListener listener) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void show() {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.main_ad_dialog);
        closeListener = new AdFailCallbackAdapter(listener);
        dialog.findViewById(R.id.main_ad_dialog_button).setOnClickListener(new AdButtonClickListener(this, activity));
        dialog.findViewById(R.id.main_ad_dialog_close).setOnClickListener(new ManagerClickListener(this));
        dialog.setOnDismissListener(new AdDismissListener(this, activity));
        final ViewGroup container = dialog.findViewById(R.id.main_ad_dialog_container);
        AdSdk.NativeAds.load(activity, placementId, 300f, 0f, new AdCallbacks.AdListener() {
            @Override
            public void onLoaded(View view) {
                container.removeAllViews();
                container.addView(view);
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onClosed() {
                container.removeAllViews();
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        dialog.show();
    }

    /** The action button: the user goes through with it. */
    public static void handleButtonClick(AdManager manager, Activity activity, View view) {
        manager.closeListener = new AdCallbackAdapter(manager.listener);
        manager.dialog.dismiss();
    }

    /** The close view: the user backs out. */
    public static void handleClick(AdManager manager, View view) {
        manager.dialog.dismiss();
    }

    public static void handleDismiss(AdManager manager, Activity activity, DialogInterface dialog) {
        AdSdk.NativeAds.destroy(activity, manager.placementId);
        manager.closeListener.onClose();
    }
}
