/*
 * Binds NotificationSettingsActivity's fields to views from its layout, wires the three style rows
 * to the activity's click handlers, and undoes all of this in unbind. Every lookup is required, so
 * the constructor must run after the layout is set. unbind may run only once.
 */
package app.cleaner.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.abhandroiding.acctsz.R;

public class NotificationSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbound, which is how unbind detects a second call.
     */
    private NotificationSettingsActivity target;
    /**
     * The clickable rows are kept so that unbind can remove their listeners.
     */
    private View viewNotificationTransparent;
    private View viewNotificationWhite;
    private View viewNotificationBlack;

    @UiThread
    public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity activity) {
        // Uses the window's decor view as the root to search.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public NotificationSettingsActivity_ViewBinding(final NotificationSettingsActivity activity, View view) {
        this.target = activity;
        // Each required lookup takes an id and a description string, and ButterKnife throws
        // IllegalStateException when the view is absent.
        activity.notificationHeader = Utils.findRequiredViewAsType(view, R.id.notification_header, AppCipher.decrypt(""), HeaderView.class);
        activity.mSwitchNotification = Utils.findRequiredViewAsType(view, R.id.switch_notification, AppCipher.decrypt(""), SwitchCompat.class);
        activity.notificationLayout = Utils.findRequiredViewAsType(view, R.id.notification_layout, AppCipher.decrypt(""), RelativeLayout.class);
        // The row is fetched once and cast for the field, and the same view gets the listener, so
        // the field and the listener always refer to one view.
        View view2 = Utils.findRequiredView(view, R.id.notification_transparent, AppCipher.decrypt(""));
        activity.mTransparentLayout = Utils.castView(view2, R.id.notification_transparent, AppCipher.decrypt(""), LinearLayout.class);
        this.viewNotificationTransparent = view2;
        // DebouncingOnClickListener ignores further clicks until its re-enable runnable, posted to
        // the main thread, has run, so a rapid double tap runs the handler once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.transparentOnClick();
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.notification_white, AppCipher.decrypt(""));
        activity.mWhiteLayout = Utils.castView(view3, R.id.notification_white, AppCipher.decrypt(""), LinearLayout.class);
        this.viewNotificationWhite = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.whiteOnClick();
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.notification_black, AppCipher.decrypt(""));
        activity.mBlackLayout = Utils.castView(view4, R.id.notification_black, AppCipher.decrypt(""), LinearLayout.class);
        this.viewNotificationBlack = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.blackOnClick();
            }
        });
        // The radio images show which style is chosen, and they are not clickable here.
        activity.mRadioTransparent = Utils.findRequiredViewAsType(view, R.id.radio_transparent, AppCipher.decrypt(""), ImageView.class);
        activity.mRadioWhite = Utils.findRequiredViewAsType(view, R.id.radio_white, AppCipher.decrypt(""), ImageView.class);
        activity.mRadioBlack = Utils.findRequiredViewAsType(view, R.id.radio_black, AppCipher.decrypt(""), ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws.
        NotificationSettingsActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException(AppCipher.decrypt(""));
        }
        this.target = null;
        // Clearing the fields lets the activity drop its view references, and clearing the
        // listeners stops the views pointing back at the activity.
        activity.notificationHeader = null;
        activity.mSwitchNotification = null;
        activity.notificationLayout = null;
        activity.mTransparentLayout = null;
        activity.mWhiteLayout = null;
        activity.mBlackLayout = null;
        activity.mRadioTransparent = null;
        activity.mRadioWhite = null;
        activity.mRadioBlack = null;
        this.viewNotificationTransparent.setOnClickListener(null);
        this.viewNotificationTransparent = null;
        this.viewNotificationWhite.setOnClickListener(null);
        this.viewNotificationWhite = null;
        this.viewNotificationBlack.setOnClickListener(null);
        this.viewNotificationBlack = null;
    }
}
