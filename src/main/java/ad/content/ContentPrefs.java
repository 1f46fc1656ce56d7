/*
 * A process-wide holder that creates the cache, news and video preference stores once and returns
 * the same instances on every call. Only the context given to the first getInstance call builds
 * the stores; later calls ignore their argument.
 */
package ad.content;

import android.content.Context;

public class ContentPrefs {

    public volatile static ContentPrefs instance;

    public static ContentPrefs getInstance(Context context) {
        if (null == instance) {
            synchronized (ContentPrefs.class) {
                if (null == instance) {
                    instance = new ContentPrefs(context);
                }
            }
        }
        return instance;
    }

    public NewsPrefs newsPrefs;
    public CachePrefs cachePrefs;
    public VideoPrefs videoPrefs;

    public ContentPrefs(Context context) {
        cachePrefs = new CachePrefs(context);
        newsPrefs = new NewsPrefs(context);
        videoPrefs = new VideoPrefs(context);
    }

    public NewsPrefs getNewsPrefs() {
        return newsPrefs;
    }

    public CachePrefs getCachePrefs() {
        return cachePrefs;
    }

    public VideoPrefs getVideoPrefs() {
        return videoPrefs;
    }
}
