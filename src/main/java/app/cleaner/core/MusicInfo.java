package app.cleaner.core;

/** An audio file of the MediaStore: path, name, size and whether it is selected. */
public class MusicInfo {
    public String path;
    public String name;
    public long size;
    public boolean selected;

    public String getPath() {
        return path;
    }
}
