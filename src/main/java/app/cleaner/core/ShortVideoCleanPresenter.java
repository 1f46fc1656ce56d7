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
    /** -1: all groups; else the key of the filtered app's group, which a rescan keeps. */
    private int mFilterKey = -1;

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

    /** 0: all groups; else the filtered app's key + 1. */
    public int getFilter() {
        return mFilterKey + 1;
    }

    /** 0: all groups; n: the app of the n-th group of getAllList(). */
    public void setFilter(int filter) {
        mFilterKey = filter <= 0 || filter > mAllList.size() ? -1 : mAllKeys.get(filter - 1);
    }

    /** The title of the type popup's row (1..n); the row sets the filter getAllList().size() - position + 1. */
    public String getTypeTitle(int position) {
        return getTitle(mAllKeys.get(mAllList.size() - position));
    }

    /** The title of a group key: its app's name. */
    public String getTitle(int titleId) {
        return viewModel.getActivity().getString(APP_TITLES[titleId]);
    }

    /** Makes the shown data follow the filter; none when the filtered app has no files left. */
    public void filtData() {
        if (mFilterKey < 0) {
            long cur = 0;
            for (CleanItem item : mAllList) {
                cur += item.getCurSize();
            }
            mAllCleanList.setCurSize(cur);
            mSelectCleanList = mAllCleanList;
            return;
        }
        int index = mAllKeys.indexOf(mFilterKey);
        SparseArray<CleanItem> items = new SparseArray<>();
        CleanStats stats = new CleanStats();
        if (index >= 0) {
            CleanItem item = mAllList.get(index);
            items.put(mFilterKey, item);
            stats.setTotalSize(item.getTotalSize());
            stats.setCurSize(item.getCurSize());
        }
        stats.setCleanItemSparseArray(items);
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
