package app.cleaner.core;

import android.os.Environment;
import android.util.SparseArray;

import com.abhandroiding.acctsz.R;
import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the short-video cleaner: the short-video apps' video folders under external
 * storage, grouped by app (a CleanItem each, keyed by the app's index), with a filter on one
 * app and the deletion of the selected files.
 */
public class ShortVideoCleanPresenter extends BasePresenter2<ShortVideoCleanView> {

    /** The short-video apps: title and video folders relative to external storage. */
    static final int[] APP_TITLES = {R.string.short_video_app_douyin, R.string.short_video_app_kuaishou,
            R.string.short_video_app_xigua};
    static final String[][] APP_DIRS = {
            {"/Android/data/com.ss.android.ugc.aweme/cache/cachev2", "/DCIM/Douyin"},
            {"/Android/data/com.smile.gifmaker/cache/.video_cache", "/DCIM/Kuaishou"},
            {"/Android/data/com.ss.android.article.video/cache/video"}};

    private final CleanStats mAllCleanList = new CleanStats();
    private CleanStats mSelectCleanList = new CleanStats();
    /** The groups that have files, in key order. */
    private final List<CleanItem> mAllList = new ArrayList<>();
    /** The keys of the groups of mAllList. */
    private final List<Integer> mAllKeys = new ArrayList<>();
    /** 0: all groups; n: the n-th group of getAllList(). */
    private int mFilter;

    public ShortVideoCleanPresenter(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    @Override
    public void initData() {
        scan();
        filtData();
    }

    private void scan() {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        SparseArray<CleanItem> items = new SparseArray<>();
        mAllList.clear();
        mAllKeys.clear();
        long total = 0;
        for (int key = 0; key < APP_DIRS.length; key++) {
            CleanItem item = new CleanItem();
            for (String dir : APP_DIRS[key]) {
                addFiles(new File(root + dir), item);
            }
            if (item.getCleanDataList().isEmpty()) {
                continue;
            }
            item.setCurSize(item.getTotalSize());
            items.put(key, item);
            mAllList.add(item);
            mAllKeys.add(key);
            total += item.getTotalSize();
        }
        mAllCleanList.setCleanItemSparseArray(items);
        mAllCleanList.setTotalSize(total);
        mAllCleanList.setCurSize(total);
        mAllCleanList.setInit(true);
    }

    private static void addFiles(File file, CleanItem item) {
        if (file.isFile()) {
            CleanFileData data = new CleanFileData(file.getAbsolutePath(), file.length());
            data.setSelect(true);
            item.getCleanDataList().add(data);
            item.setTotalSize(item.getTotalSize() + file.length());
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                addFiles(child, item);
            }
        }
    }

    /** The data shown: every group, or the filtered one. */
    public CleanStats getSelectCleanListData() {
        return mSelectCleanList;
    }

    public CleanStats getAllCleanListData() {
        return mAllCleanList;
    }

    /** The groups that have files. */
    public List<CleanItem> getAllList() {
        return mAllList;
    }

    public int getFilter() {
        return mFilter;
    }

    public void setFilter(int filter) {
        mFilter = filter;
    }

    /** The title of the type popup's row (1..n); the row sets the filter getAllList().size() - position + 1. */
    public String getTypeTitle(int position) {
        return getTitle(mAllKeys.get(mAllList.size() - position));
    }

    /** The title of a group key: its app's name. */
    public String getTitle(int titleId) {
        return viewModel.getActivity().getString(APP_TITLES[titleId]);
    }

    /** Makes the shown data follow the filter. */
    public void filtData() {
        if (mFilter <= 0 || mFilter > mAllList.size()) {
            long cur = 0;
            for (CleanItem item : mAllList) {
                cur += item.getCurSize();
            }
            mAllCleanList.setCurSize(cur);
            mSelectCleanList = mAllCleanList;
            return;
        }
        CleanItem item = mAllList.get(mFilter - 1);
        SparseArray<CleanItem> items = new SparseArray<>();
        items.put(mAllKeys.get(mFilter - 1), item);
        CleanStats stats = new CleanStats();
        stats.setCleanItemSparseArray(items);
        stats.setTotalSize(item.getTotalSize());
        stats.setCurSize(item.getCurSize());
        stats.setInit(true);
        mSelectCleanList = stats;
    }

    /** Deletes the selected files of the shown data, then scans again. */
    public void delete() {
        SparseArray<CleanItem> items = mSelectCleanList.getCleanItemSparseArray();
        for (int i = 0; i < items.size(); i++) {
            for (CleanFileData data : items.valueAt(i).getCleanDataList()) {
                if (data.isSelect()) {
                    new File(data.getPath()).delete();
                }
            }
        }
        scan();
        filtData();
    }
}
