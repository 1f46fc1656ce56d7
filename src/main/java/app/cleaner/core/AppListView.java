/*
 * Screen contract for showing app rows and dropping removed packages from them.
 */
package app.cleaner.core;

import java.util.HashSet;
import java.util.List;

public interface AppListView extends ActivityView {
    void removeItem(String pakName);

    void removeSucessUpdate(HashSet<String> chooseSet);

    void setData(List<AppInfo> appInfos);
}
