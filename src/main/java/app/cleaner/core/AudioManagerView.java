/*
 * Callbacks the audio presenter uses to fill the list, report finished deletions and set the
 * delete button state.
 */
package app.cleaner.core;

import java.util.HashSet;
import java.util.List;

public interface AudioManagerView extends ActivityView {
    public void setAdapterData(List<MusicInfo> datas);

    public void removeSucessUpdate(HashSet<String> hashSet);

    public void setShowButtonView(ButtonStateEvent event);
}
