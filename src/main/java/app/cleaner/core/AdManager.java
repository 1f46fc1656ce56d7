package app.cleaner.core;

import android.os.Handler;
import android.os.Looper;
import java.util.HashSet;
import java.util.Set;

/**
 * Interstitial ads kept per page tag: preload, show, release. The ad layer serves none here, so a
 * show answers fail() on the main looper and the page goes on.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private final Set<String> preloaded = new HashSet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** What a page hears of its interstitial. */
    public interface InterstitialAdListener {
        void show();

        void close();

        void fail(int code, String msg);
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void preLoad(String tag) {
        preloaded.add(tag);
    }

    public void show(final InterstitialAdListener listener, String tag) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.fail(-1, AppCipher.decrypt(""));
            }
        });
    }

    public void release(String tag) {
        preloaded.remove(tag);
    }
}
