/*
 * Collects file rows for a clean type from two sources: the MediaStore video or audio tables, and
 * a walk of external storage for big files. Both build rows through FileScanner and append them to
 * the caller's list, tagged with the clean type and the scan time.
 */
package app.cleaner.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

/** MediaStore scans of the clean engine (videos, audio) and the big-file walk. */
public final class MediaScanner {

    /** Files at least this big count as big files. */
    private static final long BIG_FILE_SIZE = 10L * 1024 * 1024;

    private MediaScanner() {
    }

    public static void initVideoDataList(Context context, List<FileInfo> list, int cleanType, long scanTime) {
        query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, list, cleanType, scanTime);
    }

    public static void initAudioDataList(Context context, List<FileInfo> list, int cleanType, long scanTime) {
        query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, list, cleanType, scanTime);
    }

    @SuppressWarnings("deprecation")
    private static void query(Context context, Uri uri, List<FileInfo> list, int cleanType, long scanTime) {
        // Only the path column is needed, since each row is built from the File.
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                File file = new File(path);
                // Rows without a path are skipped, and so are paths that are directories or no
                // longer exist.
                if (file.isFile()) {
                    list.add(FileScanner.newRow(file, cleanType, scanTime));
                }
            }
        } catch (RuntimeException e) {
            // A provider failure is only logged, and rows added before it stay in the list.
            Logger.LogV("MediaScanner", String.valueOf(e));
        }
    }

    /** Files on external storage of at least BIG_FILE_SIZE that pass the filter. */
    public static void initBigFileInfo(List<FileInfo> list, int cleanType, long scanTime, FileFilter filter) {
        // The threshold is 10 MiB (10485760 bytes). A 12 MiB file passes when filter is null, and
        // a 9 MiB one never does. A non-null filter must also accept the file.
        FileFilter big = file -> file.length() >= BIG_FILE_SIZE && (filter == null || filter.accept(file));
        FileScanner.getFileInfoList(Environment.getExternalStorageDirectory().getAbsolutePath(),
                java.util.Collections.singletonList(""), list, cleanType, scanTime, true, BIG_FILE_SIZE, big);
    }
}
