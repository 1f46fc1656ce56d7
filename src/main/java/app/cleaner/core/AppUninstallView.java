package app.cleaner.core;

import java.util.ArrayList;

/**
 * Uninstall-apps screen contract: show the installed apps, drop the row of a removed package.
 */
public interface AppUninstallView extends ActivityView {
    void setData(ArrayList<AppInfo> list);

    void removeItem(String packageName);
}
