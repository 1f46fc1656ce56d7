package app.cleaner.core;

import java.util.HashSet;
import java.util.List;

public interface AppCleanView extends ActivityView {
    void setShowButtonView(ButtonStateEvent event);
    void setAdapterData(List<FileInfo2> list);
    void removeSucessUpdate(HashSet<String> hashSet);
    void removeError();
}
