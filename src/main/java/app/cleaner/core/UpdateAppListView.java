/*
 * View contract for the update screen: button state, the list of AppEntry items and the set of
 * strings reported after a successful removal.
 */
package app.cleaner.core;

import java.util.HashSet;
import java.util.List;

public interface UpdateAppListView  extends ActivityView {
    void setShowButtonView(ButtonStateEvent event);
    void setAdapterData(List<AppEntry> list);
    void removeSucessUpdate(HashSet<String> hashSet);

}
