package app.cleaner.core;

import java.util.ArrayList;

public interface AppListView extends BaseView{

    void setData(ArrayList<AppInfo> appInfos);
}
