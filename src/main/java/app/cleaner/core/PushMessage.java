/*
 * Immutable holder for one push message: the three strings are set once in the constructor, stored
 * as given (null included) and only read back.
 */
package app.cleaner.core;

/** A push message: title, description and ticker content. */
public class PushMessage {
    private final String title;
    private final String desc;
    private final String content;

    public PushMessage(String title, String desc, String content) {
        this.title = title;
        this.desc = desc;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getContent() {
        return content;
    }
}
