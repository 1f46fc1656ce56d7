package app.cleaner.core;

import java.io.File;

/** File helpers of the cleaners. */
public class FileUtils {
    /** Deletes a file or a folder with everything in it. */
    public static boolean deleteTarget(String path) {
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }
}
