/*
 * View contract for the clean screen: battery level and total size updates.
 */
package app.cleaner.core;

public interface BatteryCleanView extends ActivityView {
    void refreshBatteryLevel(int level);

    void refreshTotalSize(long totalSize);
}
