package app.cleaner.core;

/** A video file of the MediaStore (VideoManager): path, name and size. */
public class AppEntry {
    public String path;
    public String name;
    public long size;

    public String getPath() {
        return path;
    }
}
