/*
 * View contract for pushing rubbish list data with an index, and the total size.
 */
package app.cleaner.core;

import java.util.ArrayList;

public interface RubbishView extends ActivityView {
    void refreshRubbishInfoList(ArrayList<RubbishInfo> listData, int listIndex);

    void refreshTotalSize(long totalSize);
}
