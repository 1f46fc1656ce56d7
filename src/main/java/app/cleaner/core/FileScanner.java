/*
 * Scans external storage into FileInfo rows and deletes files or folders with their contents. Each
 * scan appends to the caller's list through newRow, which stamps every row with the same scanTime
 * and cleanType. getAppDataFile adds one row per installed app that has a folder under
 * Android/data, sized by summing its whole tree. getFileInfoList walks the given paths and keeps
 * files that meet minSize and the filter. getRubbishData walks down to MAX_DEPTH and keeps files
 * whose names match the clean type.
 */
package app.cleaner.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import app.main.BaseSdkApplication;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

/** File-system scans of the clean engine: fills FileInfo rows of a clean type, and deletes files. */
public final class FileScanner {

    /** Deepest folder level the junk walk goes into (external storage root = 0). */
    private static final int MAX_DEPTH = 8;

    private FileScanner() {
    }

    /** Deletes a file or folder with all it holds. */
    public static boolean deleteFile(String path) {
        // A null or empty path returns false without touching the file system.
        if (path == null || path.isEmpty()) {
            return false;
        }
        return deleteRecursive(new File(path));
    }

    private static boolean deleteRecursive(File file) {
        if (file.isDirectory()) {
            // listFiles gives null for an unreadable folder, so its children are skipped and the
            // final delete then fails.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children go first because File.delete removes only empty folders. Their
                    // results are ignored, so any child left behind makes the folder's own delete,
                    // and the return value, false.
                    deleteRecursive(child);
                }
            }
        }
        return file.delete();
    }

    /** Data folders of the installed apps on external storage (Android/data/&lt;package&gt;). */
    public static void getAppDataFile(List<FileInfo> list, int cleanType, long scanTime,
                                      boolean recursive, FileFilter filter) {
        PackageManager pm = BaseSdkApplication.getInstance().getPackageManager();
        File dataRoot = new File(Environment.getExternalStorageDirectory(), "Android/data");
        // With flags 0, every installed app is checked. Apps with no folder under Android/data add
        // no row.
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            File dir = new File(dataRoot, info.packageName);
            if (!dir.isDirectory()) {
                continue;
            }
            FileInfo row = newRow(dir, cleanType, scanTime);
            row.setPackageName(info.packageName);
            // This replaces the size newRow took from File.length, which for a folder does not
            // count its contents.
            row.setSize(sizeOf(dir));
            list.add(row);
        }
    }

    /** The files under each of the paths (relative to root) that pass the filter and are at least minSize. */
    public static void getFileInfoList(String root, List<String> paths, List<FileInfo> list,
                                       int cleanType, long scanTime, boolean recursive,
                                       long minSize, FileFilter filter) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            // The two strings are joined as they are, so one of them must supply the separator:
            // "/sdcard" + "/Download" gives "/sdcard/Download".
            File dir = new File(root + path);
            if (dir.exists()) {
                // Depth 0 marks the listed path itself, so a non-recursive scan still lists that
                // folder's own files.
                collect(dir, list, cleanType, scanTime, recursive, minSize, filter, 0);
            }
        }
    }

    private static void collect(File file, List<FileInfo> list, int cleanType, long scanTime,
                                boolean recursive, long minSize, FileFilter filter, int depth) {
        if (file.isFile()) {
            // A null filter accepts every file. Folders never become rows here.
            if (file.length() >= minSize && (filter == null || filter.accept(file))) {
                list.add(newRow(file, cleanType, scanTime));
            }
            return;
        }
        // If recursive is false, a folder at depth 1 or deeper stops here. Example: for /a, the
        // file /a/b.txt at depth 1 is checked, while the folder /a/c at depth 1 is not entered.
        if (depth > 0 && !recursive) {
            return;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            collect(child, list, cleanType, scanTime, recursive, minSize, filter, depth + 1);
        }
    }

    /**
     * Junk files under dir: apk (TYPE_APK_FILE), temporary (TYPE_TEMP_FILE) and log
     * (TYPE_LOG_FILE) files by name, every file for TYPE_AD_FILE. depth is dir's level below
     * the external storage root; the walk stops at MAX_DEPTH.
     */
    public static void getRubbishData(File dir, List<FileInfo> list, int cleanType, long scanTime,
                                      boolean recursive, int depth, long minSize) {
        // The folder at level MAX_DEPTH (8) is still listed, but a subfolder at level 9 returns at
        // once.
        if (dir == null || depth > MAX_DEPTH) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // If recursive is false, only the files directly in dir are checked.
                if (recursive) {
                    getRubbishData(child, list, cleanType, scanTime, true, depth + 1, minSize);
                }
            } else if (child.length() >= minSize && isRubbish(child.getName(), cleanType)) {
                list.add(newRow(child, cleanType, scanTime));
            }
        }
    }

    private static boolean isRubbish(String name, int cleanType) {
        // Case is ignored, so "SETUP.APK" counts for TYPE_APK_FILE.
        String lower = name.toLowerCase();
        switch (cleanType) {
            case FileTypes.TYPE_APK_FILE:
                return lower.endsWith(".apk");
            case FileTypes.TYPE_TEMP_FILE:
                return lower.endsWith(".tmp") || lower.endsWith(".temp");
            case FileTypes.TYPE_LOG_FILE:
                return lower.endsWith(".log");
            case FileTypes.TYPE_AD_FILE:
                return true;
            // Any other clean type matches no file, so the walk adds nothing.
            default:
                return false;
        }
    }

    static FileInfo newRow(File file, int cleanType, long scanTime) {
        FileInfo row = new FileInfo();
        row.setPath(file.getAbsolutePath());
        row.setName(file.getName());
        row.setCleanType(cleanType);
        // For a folder, File.length does not give the size of its contents. getAppDataFile
        // overwrites this value.
        row.setSize(file.length());
        row.setLastModified(file.lastModified());
        row.setDirectory(file.isDirectory());
        row.setUpdateDataTime(scanTime);
        return row;
    }

    /**
     * Sums file lengths over the whole tree; folders add nothing of their own. A missing or
     * unreadable path gives 0.
     */
    static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
