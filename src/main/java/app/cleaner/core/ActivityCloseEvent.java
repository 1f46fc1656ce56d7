package app.cleaner.core;

/** Event posted when a screen closes: its type and tag. */
public class ActivityCloseEvent {
    public final int type;
    public final String tag;

    public ActivityCloseEvent(int type, String tag) {
        this.type = type;
        this.tag = tag;
    }
}
