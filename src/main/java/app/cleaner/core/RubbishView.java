package app.cleaner.core;

import java.util.ArrayList;

public interface RubbishView extends BaseView {
    void refreshRubbishInfoList(ArrayList<RubbishInfo> listData, int listIndex);

    void refreshTotalSize(long totalSize);
}
