package app.cleaner.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.HashSet;

/** Lists and deletes the files of a MediaStore table (VideoManager, MusicManager, PictureManager). */
final class MediaStoreFiles {

    interface Row {
        void add(String path, String name, long size);
    }

    private MediaStoreFiles() {
    }

    /** Each existing file of the table: path, name (its title, else the file name) and size. */
    @SuppressWarnings("deprecation")
    static void query(Context context, Uri uri, Row row) {
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.SIZE};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                row.add(path, cursor.getString(1) != null ? cursor.getString(1) : new File(path).getName(), cursor.getLong(2));
            }
        }
    }

    /** Deletes the files and their rows; answers the paths deleted. */
    @SuppressWarnings("deprecation")
    static HashSet<String> remove(Context context, Uri uri, HashSet<String> paths) {
        HashSet<String> deleted = new HashSet<>();
        for (String path : paths) {
            if (new File(path).delete()) {
                context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
                deleted.add(path);
            }
        }
        return deleted;
    }
}
