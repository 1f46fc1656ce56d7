package app.cleaner.core;

/** Progress of a picture compression: the picture being compressed and its position in the selection. */
public class CompressProgress {
    public final FileInfo3 bean;
    public final int position;

    public CompressProgress(FileInfo3 bean, int position) {
        this.bean = bean;
        this.position = position;
    }
}
