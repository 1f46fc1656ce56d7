package app.cleaner.core;

import android.widget.ImageView;

/** The notification settings screen as its presenter sees it. */
public interface NotificationSettingsView extends ActivityView {
    void setTransparentSelect();

    void setWhiteSelect();

    void setBlackSelect();

    void setRadioSelect(ImageView imageView);

    void setLayoutEnable();

    void setLayoutDisable();
}
