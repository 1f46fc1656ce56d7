/*
 * Finds junk files on external storage in two passes and hands the result to the registered
 * observers on the main thread. startScanDirectory calls every observer's onStart, runs scan on an
 * io thread, then refills fileInfoList, sets isScanEnd and calls onFinish. scan first walks the
 * whole tree for apk, temp and log files by extension. It then lists every file under the ad
 * folders named in StringPairTable, skipping paths the walk already found. startCleanDirectory
 * deletes the given paths off the main thread and starts a fresh scan when it is done.
 */
package app.cleaner.core;

import android.content.Context;
import android.os.Environment;
import android.util.Pair;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Junk file scan of the external storage: apk, temp and log files, and the files in the ad folders
 * of StringPairTable (external storage + pair.second); tells its observers (tag -> DirectoryObserver).
 */
public class DirectoryScanner {
    /**
     * Deepest folder level that is read: the start folder is depth 0, and a folder at depth 9 is
     * not listed, so files in folders up to eight levels below the start are found.
     */
    private static final int MAX_DEPTH = 8;

    private final Context mContext;
    /**
     * Keyed by tag, so registering a second observer under the same tag replaces the first one.
     */
    private final HashMap<String, AppScanObservers.DirectoryObserver> observers = new HashMap<>();
    /**
     * One list object that each finished scan clears and refills, so a reference taken from
     * getFileInfoList sees later results.
     */
    private final ArrayList<FileInfo2> fileInfoList = new ArrayList<>();
    /**
     * False from the start of a scan until its result reaches the main thread; a failed scan
     * leaves it false.
     */
    private boolean isScanEnd = false;

    public DirectoryScanner(Context context) {
        mContext = context;
    }

    public boolean isScanEnd() {
        return isScanEnd;
    }

    public ArrayList<FileInfo2> getFileInfoList() {
        return fileInfoList;
    }

    public void registerObserver(String tag, AppScanObservers.DirectoryObserver observer) {
        observers.put(tag, observer);
    }

    public void unregisterObserver(String tag) {
        observers.remove(tag);
    }

    public void startScanDirectory(LifecycleProvider<FragmentEvent> provider, FragmentEvent destroyEvent) {
        isScanEnd = false;
        // Iterates a copy, so an observer may register or unregister from inside its callback
        // without breaking the loop.
        for (AppScanObservers.DirectoryObserver observer : new ArrayList<>(observers.values())) {
            observer.onStart();
        }
        // The scan runs on an io thread, and its result comes back on the main thread, where the
        // observers and fileInfoList are touched.
        Observable<ArrayList<FileInfo2>> observable = Observable.fromCallable(this::scan)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // With a provider, the subscription ends at destroyEvent, so no observer is called after
        // the fragment reaches that event; the rescan after a clean passes null and is not bound
        // to any lifecycle.
        if (provider != null) {
            observable = observable.compose(provider.<ArrayList<FileInfo2>>bindUntilEvent(destroyEvent));
        }
        // Errors are only printed, so observers then get onStart without a matching onFinish.
        observable.subscribe(list -> {
            fileInfoList.clear();
            fileInfoList.addAll(list);
            isScanEnd = true;
            for (AppScanObservers.DirectoryObserver observer : new ArrayList<>(observers.values())) {
                observer.onFinish(fileInfoList);
            }
        }, Throwable::printStackTrace);
    }

    /** Deletes the given files, then scans again. */
    public void startCleanDirectory(List<String> paths) {
        // If a deletion throws, the remaining paths are skipped and no rescan follows.
        Observable.fromCallable(() -> {
            for (String path : paths) {
                FileUtils.deleteTarget(path);
            }
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> startScanDirectory(null, null), Throwable::printStackTrace);
    }

    private ArrayList<FileInfo2> scan() {
        ArrayList<FileInfo2> list = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        walk(root, list, 0);
        // An apk, temp or log file in an ad folder is listed once, by the walk.
        Set<String> walked = new HashSet<>();
        for (FileInfo2 info : list) {
            walked.add(info.getPath());
        }
        // Ad folders; a folder named twice is scanned once, a blank name names no folder.
        Set<String> adDirs = new LinkedHashSet<>();
        for (Pair<String, String> pair : StringPairTable.list) {
            // A name such as "/" or " " is skipped: new File(root, "/") is the storage root
            // itself, which would mark every file on the device as an ad file.
            if (pair.second != null && !pair.second.replace("/", "").trim().isEmpty()) {
                adDirs.add(new File(root, pair.second).getAbsolutePath());
            }
        }
        for (String dir : adDirs) {
            File file = new File(dir);
            if (file.exists()) {
                addAdFiles(file, list, walked, 0);
            }
        }
        return list;
    }

    private void walk(File dir, ArrayList<FileInfo2> list, int depth) {
        File[] files = dir.listFiles();
        // Stops at folders that listFiles can't read (it returns null) and at folders deeper than
        // MAX_DEPTH.
        if (files == null || depth > MAX_DEPTH) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file, list, depth + 1);
                continue;
            }
            // Lower-cased with a fixed locale, so "Setup.APK" matches ".apk" whatever the device
            // language.
            String name = file.getName().toLowerCase(Locale.US);
            // -1 means no junk type, and such a file is not listed.
            int type = -1;
            if (name.endsWith(".apk")) {
                type = FileInfo2.TYPE_APK;
            } else if (name.endsWith(".tmp") || name.endsWith(".temp")) {
                type = FileInfo2.TYPE_TEMP;
            } else if (name.endsWith(".log")) {
                type = FileInfo2.TYPE_LOG;
            }
            if (type >= 0) {
                list.add(new FileInfo2(type, file.getAbsolutePath(), file.getName(), file.length()));
            }
        }
    }

    private void addAdFiles(File dir, ArrayList<FileInfo2> list, Set<String> walked, int depth) {
        File[] files = dir.listFiles();
        if (files == null || depth > MAX_DEPTH) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addAdFiles(file, list, walked, depth + 1);
            } else if (!walked.contains(file.getAbsolutePath())) {
                list.add(new FileInfo2(FileInfo2.TYPE_AD, file.getAbsolutePath(), file.getName(), file.length()));
            }
        }
    }
}
