/*
 * View contract for the scan: battery level updates and the list of apps found.
 */
package app.cleaner.core;

import java.util.List;

public interface BatteryView extends ActivityView {
    void refreshBatteryLevel(int level);

    void refreshApps(List<AppBatteryInfo> appInfoList);
}
