/*
 * Persists the notification bar's on/off switch and its chosen style in preferences, then acts on
 * the bar: it builds or cancels it through NotificationToolbar, or broadcasts for a refresh. When
 * a view is attached, it is told to enable or disable its controls, or to re-mark them.
 */
package app.cleaner.core;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import app.main.ActionNames;

/**
 * Presenter of NotificationSettingsActivity: stores the notification bar's switch and style under
 * the (hidden) keys the screen and NotificationToolbar read, and shows, hides or refreshes the bar.
 */
public class NotificationSettingsPresenter extends BasePresenter2<NotificationSettingsView> {

    private final Context mContext;

    public NotificationSettingsPresenter(NotificationSettingsActivity activity) {
        super(activity);
        // The application context keeps the presenter from holding the activity, and it serves the
        // preferences, the toolbar and the broadcast.
        mContext = activity.getApplicationContext();
    }

    @Override
    public void initData() {
    }

    public void setNotification(boolean open) {
        // The value is saved before the bar is built or cancelled.
        PreferenceHelper.putBoolean(mContext, AppCipher.decrypt(""), open);
        NotificationToolbar toolbar = NotificationToolbar.getInstance(mContext);
        if (open) {
            toolbar.buildNotification();
            if (viewModel != null) {
                viewModel.setLayoutEnable();
            }
        } else {
            toolbar.cancelNotificationToolbar();
            if (viewModel != null) {
                viewModel.setLayoutDisable();
            }
        }
    }

    /** style: 0 transparent, 1 white, 2 black. */
    public void setLayoutSelect(ImageView radio, int style) {
        PreferenceHelper.putInteger(mContext, AppCipher.decrypt(""), style);
        if (viewModel != null) {
            viewModel.setRadioSelect(radio);
        }
        // An explicit intent to CleanActionReceiver with ACTION_UPDATE_NOTIFICATION asks for the
        // bar to be redrawn once the new style is saved.
        Intent intent = new Intent(mContext, CleanActionReceiver.class);
        intent.setAction(ActionNames.ACTION_UPDATE_NOTIFICATION);
        mContext.sendBroadcast(intent);
    }
}
