package app.cleaner.core;

/** A copy of a picture on the same-image screen: its path, its size, and whether it is selected for cleaning. */
public class PictureData {
    public String path;
    public long size;
    public boolean selected;

    public PictureData(String path, long size) {
        this.path = path;
        this.size = size;
    }
}
