/*
 * View contract that takes a file list together with an isTime flag on each refresh.
 */
package app.cleaner.core;

import java.util.List;

public interface BigFileView extends ActivityView {
    void refreshBigFileInfo(List<FileInfo> fileInfos, boolean isTime);

}
