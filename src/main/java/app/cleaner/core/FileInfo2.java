package app.cleaner.core;

/** A junk file found by the directory scan: its type (0 apk, 1 temp, 2 log, 3 ad), path, name and size. */
public class FileInfo2 {
    public static final int TYPE_APK = 0;
    public static final int TYPE_TEMP = 1;
    public static final int TYPE_LOG = 2;
    public static final int TYPE_AD = 3;

    private final int type;
    private final String path;
    private final String name;
    private final long fileSize;

    public FileInfo2(int type, String path, String name, long fileSize) {
        this.type = type;
        this.path = path;
        this.name = name;
        this.fileSize = fileSize;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getFileSize() {
        return fileSize;
    }
}
