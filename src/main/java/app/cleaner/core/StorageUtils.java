package app.cleaner.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/** Storage helpers of the compress screen: free space, compressing a picture into the cache, the set of compressed pictures. */
public final class StorageUtils {
    private static final String PREFS = "compressed_pictures";
    private static final String KEY_NAMES = "names";
    private static final int QUALITY = 80;

    private StorageUtils() {
    }

    /** Told when there is not enough free space to go on compressing. */
    public interface StorageLackingsListener {
        void onStorageLackings();
    }

    /** Opens the phone's storage settings, answering to the request code. */
    public static void toPhoneFileManagement(Activity activity, int requestCode) {
        try {
            activity.startActivityForResult(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS), requestCode);
        } catch (ActivityNotFoundException e) {
            activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), requestCode);
        }
    }

    /** True when the free space of the data partition is below the size needed. */
    public static boolean isStorageLackings(long needSize) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getAvailableBytes() < needSize;
    }

    /** Compresses the picture as JPEG into the cache folder under its own name; null when it cannot be read or written. */
    public static FileInfo3 bitmapCompress(FileInfo3 bean, Context context) {
        Bitmap bitmap = BitmapFactory.decodeFile(bean.mPath);
        if (bitmap == null) {
            return null;
        }
        File dir = cacheDir(context);
        dir.mkdirs();
        File out = new File(dir, new File(bean.mPath).getName());
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        } catch (IOException e) {
            return null;
        }
        FileInfo3 compressed = new FileInfo3();
        compressed.mPath = out.getPath();
        compressed.fileSize = out.length();
        return compressed;
    }

    /** The folder holding the compressed copies. */
    public static File cacheDir(Context context) {
        return new File(context.getCacheDir(), "compress");
    }

    public static void saveCompressedPictureTag(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Set<String> names = new HashSet<>(prefs.getStringSet(KEY_NAMES, new HashSet<>()));
        names.add(name);
        prefs.edit().putStringSet(KEY_NAMES, names).apply();
    }

    public static boolean isCompressed(Context context, String path) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getStringSet(KEY_NAMES, new HashSet<>()).contains(new File(path).getName());
    }
}
