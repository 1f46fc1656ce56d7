package app.cleaner.core;

/**
 * A message on the app's event bus, told apart by its code (e.g. 1104: WeChat files cleaned).
 */
public class MessageEvent {

    private final int code;

    public MessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
