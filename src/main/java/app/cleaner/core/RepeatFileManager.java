/*
 * Finds near-duplicate pictures and keeps the resulting groups in one process-wide instance.
 * startRepeatFileScanningTask runs scan on a new thread. scan queries MediaStore for image files
 * that exist, hashes each into 64 bits, and groups pictures whose hashes differ in at most
 * MAX_DISTANCE bits. Registered observers get each new group with a snapshot of the groups so far,
 * then the full result. That result replaces mListData, which the list getters read. Callers poll
 * the two volatile flags to learn whether a scan runs or has ended.
 */
package app.cleaner.core;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.main.BaseSdkApplication;

/** Similar-picture scanner singleton: holds the groups of the last picture scan. */
public class RepeatFileManager {

    /**
     * Double-checked locking: volatile makes a fully built instance visible to threads that skip
     * the synchronized block.
     */
    private static volatile RepeatFileManager sInstance;
    private List<FileInfo3> mListData = new ArrayList<>();

    public static RepeatFileManager getInstance() {
        if (sInstance == null) {
            synchronized (RepeatFileManager.class) {
                if (sInstance == null) {
                    sInstance = new RepeatFileManager();
                }
            }
        }
        return sInstance;
    }

    public List<FileInfo3> getListData() {
        return mListData;
    }

    public void setListData(List<FileInfo3> listData) {
        // Null becomes an empty list, so readers of mListData never get null.
        mListData = listData == null ? new ArrayList<>() : listData;
    }

    /** Adds the pictures of the last similar-picture scan to the list as rows of the clean type. */
    public void getSimilarPictureDataFile(List<FileInfo> list, int cleanType, long scanTime) {
        // Iterates a copy of the groups. Groups with null children are skipped, and each child
        // becomes one row appended to the caller's list.
        for (FileInfo3 group : new ArrayList<>(mListData)) {
            List<FileInfo3> children = group.childData;
            if (children == null) {
                continue;
            }
            for (FileInfo3 child : children) {
                FileInfo info = new FileInfo();
                info.setPath(child.getBeanPath());
                info.setSize(child.getFileSize());
                info.setCleanType(cleanType);
                info.setUpdateDataTime(scanTime);
                list.add(info);
            }
        }
    }

    private static final int HASH_SIZE = 8;
    private static final int MAX_DISTANCE = 5;
    private final Map<String, AppScanObservers.SimilarPictureObserver> mObservers = new HashMap<>();
    private volatile boolean mScanning;
    private volatile boolean mHasFinished;

    /** Adds the groups of the last finished scan to the list and returns it. */
    public List<FileInfo3> getBeforeListData(List<FileInfo3> list) {
        // Appends rather than replaces and hands back the same list, so the caller's own entries
        // stay first.
        list.addAll(mListData);
        return list;
    }

    /** True while a scan runs. */
    public boolean getScanningTaskLock() {
        return mScanning;
    }

    /** True once a scan has finished. */
    public boolean getHasFinishScanningTask() {
        return mHasFinished;
    }

    public void registerObserver(String tag, AppScanObservers.SimilarPictureObserver observer) {
        mObservers.put(tag, observer);
    }

    /** Removes the observer registered under the tag, so a closed screen is no longer held. */
    public void unregisterObserver(String tag) {
        mObservers.remove(tag);
    }

    /** Scans the MediaStore pictures on a worker thread and groups the similar ones (8x8 average hash); observers hear each group and the end on the main thread. */
    public void startRepeatFileScanningTask() {
        // Set before the thread starts, so getScanningTaskLock reads true as soon as this returns.
        mScanning = true;
        new Thread(this::scan).start();
    }

    private void scan() {
        List<FileInfo3> pictures = queryPictures(BaseSdkApplication.getInstance());
        List<long[]> hashes = new ArrayList<>();
        for (FileInfo3 picture : pictures) {
            hashes.add(new long[]{averageHash(picture.mPath)});
        }
        List<FileInfo3> groups = new ArrayList<>();
        boolean[] used = new boolean[pictures.size()];
        for (int i = 0; i < pictures.size(); i++) {
            // -1 marks an undecodable picture. Real hashes have bit 63 cleared, so none can equal
            // -1.
            if (used[i] || hashes.get(i)[0] == -1) {
                continue;
            }
            FileInfo3 group = new FileInfo3();
            group.childData = new ArrayList<>();
            group.childData.add(pictures.get(i));
            // Each later picture is compared only with the group's first picture, so two members
            // may differ by up to 10 bits. Example: XOR of 0b0000 and 0b0111 has bitCount 3, which
            // is at most 5, so they group.
            for (int j = i + 1; j < pictures.size(); j++) {
                if (!used[j] && hashes.get(j)[0] != -1
                        && Long.bitCount(hashes.get(i)[0] ^ hashes.get(j)[0]) <= MAX_DISTANCE) {
                    used[j] = true;
                    group.childData.add(pictures.get(j));
                }
            }
            // A picture with no close match forms no group and is left out of the result.
            if (group.childData.size() < 2) {
                continue;
            }
            for (FileInfo3 child : group.childData) {
                group.fileSize += child.fileSize;
            }
            groups.add(group);
            PictureGroupBean bean = new PictureGroupBean();
            bean.pictures.addAll(group.childData);
            // Copied, so each observer sees the groups as they stood here while the scan keeps
            // adding.
            List<FileInfo3> soFar = new ArrayList<>(groups);
            ThreadUtils.postUiThread(() -> {
                for (AppScanObservers.SimilarPictureObserver observer : mObservers.values()) {
                    observer.onProgress(bean, soFar);
                }
            });
        }
        setListData(groups);
        // mHasFinished is set before mScanning is cleared, so once a scan ends there is no moment
        // when both read false.
        mHasFinished = true;
        mScanning = false;
        ThreadUtils.postUiThread(() -> {
            for (AppScanObservers.SimilarPictureObserver observer : mObservers.values()) {
                observer.onFinish(groups);
            }
        });
    }

    private static List<FileInfo3> queryPictures(Context context) {
        List<FileInfo3> list = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
        // try-with-resources closes the cursor; a null cursor gives an empty list.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    FileInfo3 bean = new FileInfo3();
                    bean.mPath = path;
                    bean.fileSize = cursor.getLong(1);
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /** 64-bit average hash of the picture; -1 when it cannot be decoded. */
    private static long averageHash(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return -1;
        }
        Bitmap small = Bitmap.createScaledBitmap(bitmap, HASH_SIZE, HASH_SIZE, true);
        int[] grey = new int[HASH_SIZE * HASH_SIZE];
        long sum = 0;
        for (int y = 0; y < HASH_SIZE; y++) {
            for (int x = 0; x < HASH_SIZE; x++) {
                int c = small.getPixel(x, y);
                // Grey level with weights 30/59/11 per cent; 0xFF808080 gives
                // (128*30+128*59+128*11)/100 = 128.
                int g = (((c >> 16) & 0xff) * 30 + ((c >> 8) & 0xff) * 59 + (c & 0xff) * 11) / 100;
                grey[y * HASH_SIZE + x] = g;
                sum += g;
            }
        }
        long avg = sum / grey.length;
        long hash = 0;
        for (int k = 0; k < grey.length; k++) {
            if (grey[k] >= avg) {
                hash |= 1L << k;
            }
        }
        // Clearing the sign bit keeps hashes apart from the -1 marker; distances then span 63
        // bits.
        return hash & Long.MAX_VALUE;
    }

    /** Deletes the selected pictures of the groups and tells the observer what is left. */
    public void delete(List<FileInfo3> groups, AppScanObservers.SimilarPictureObserver observer) {
        for (FileInfo3 group : groups) {
            if (group.childData == null) {
                continue;
            }
            List<FileInfo3> kept = new ArrayList<>();
            for (FileInfo3 child : group.childData) {
                // A child leaves its group only when it is selected and its file is actually
                // deleted; a failed delete keeps it.
                if (child.isSelect && new File(child.mPath).delete()) {
                    continue;
                }
                kept.add(child);
            }
            // Groups change in place and stay listed even with one or no picture left; the
            // observer is called on the calling thread.
            group.childData = kept;
        }
        observer.onDelete(groups);
    }
}
