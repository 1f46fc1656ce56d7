package app.cleaner.core;

/** Host of {@link StringConsumer}. The code says nothing of what it does with the path. */
public class PathHandler {

    public static void onStringEmitted(PathHandler handler, String path) {
    }
}
