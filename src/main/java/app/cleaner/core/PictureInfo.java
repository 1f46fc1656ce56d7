package app.cleaner.core;

/** A picture of the MediaStore (PictureManager): path, name and size. */
public class PictureInfo {
    public String path;
    public String name;
    public long size;

    public String getPath() {
        return path;
    }
}
