/*
 * Runs each news database operation as a two-hop handoff. A public method wraps the request in a
 * task and submits it to networkIO(). That task calls a static send* entry point leading to a
 * private method, which queries NewsDao and submits a Deliver task to diskIO(). The Deliver task
 * in turn calls another static send* method that finally invokes callback.onResult. A single
 * instance is created lazily by getInstance and shared by all callers.
 */
package app.main;

import java.util.List;

import callbacks.ResultCallback;

public class NewsRepository {
    private final NewsDatabase database;
    private final AppExecutors executors;
    /**
     * Declared volatile so that a thread seeing a non-null reference also sees the fully
     * constructed repository.
     */
    private static volatile NewsRepository instance;

    private NewsRepository(NewsDatabase database, AppExecutors executors) {
        this.database = database;
        this.executors = executors;
    }

    public static NewsRepository getInstance(NewsDatabase database, AppExecutors executors) {
        // Only the first call's database and executors are used. Later calls return the existing
        // instance and ignore their arguments.
        if (instance == null) {
            synchronized (NewsRepository.class) {
                if (instance == null) {
                    instance = new NewsRepository(database, executors);
                }
            }
        }
        return instance;
    }

    // Database work runs on networkIO(); results are handed back through diskIO().
    public void countByName(String name, ResultCallback<Integer> received) {
        executors.networkIO().execute(new CountNewsTask(this, name, received));
    }

    private void deliverCountFor(String name, ResultCallback k) {
        // The DAO read finishes before delivery is queued, so the callback receives the completed
        // count.
        int amount = database.newsDao().countByName(name);

        executors.diskIO().execute(new DeliverCountTask(k, amount));
    }

    public void fetchLastSync(ResultCallback<Integer> callback) {
        executors.networkIO().execute(new FetchLastSyncTask(this, callback));
    }

    private void deliverLastSync(ResultCallback k) {
        // Passes the current time in milliseconds to lastSync. The int the DAO returns is
        // delivered as is.
        int timestamp = database.newsDao().lastSync(System.currentTimeMillis());

        executors.diskIO().execute(new DeliverTimestampTask(k, timestamp));
    }

    public void saveNews(PushNews news, ResultCallback<?> k) {
        // The creation time is stamped on the caller's thread, before the task is queued, and it
        // modifies the caller's own PushNews object. The later insert stores that value.
        news.setCreateTime(System.currentTimeMillis());
        executors.networkIO().execute(new SaveNewsTask(this, news, k));
    }

    private void insertNews(PushNews news, ResultCallback callback) {
        database.newsDao().insert(news);
        // Saving reports completion only: the callback receives null once insert has returned.
        executors.diskIO().execute(new DeliverNullTask(callback));
    }

    public void listNames(ResultCallback<List<String>> received) {
        executors.networkIO().execute(new FetchNamesTask(this, received));
    }

    private void fetchNewsNames(ResultCallback k) {
        // The names list from the DAO goes to DeliverNamesTask unchanged.
        List<String> names = database.newsDao().allNames();

        executors.diskIO().execute(new DeliverNamesTask(k, names));
    }

    public void latestNews(ResultCallback<PushNews> received) {
        executors.networkIO().execute(new FetchLatestNewsTask(this, received));
    }

    private void fetchLatestNews(ResultCallback k) {
        PushNews news = database.newsDao().latest();

        executors.diskIO().execute(new DeliverNewsTask(k, news));
    }

    /**
     * These deliver helpers form the last hop. Each calls onResult on whatever thread runs the
     * delivery task, and a null callback throws NullPointerException there.
     */
    private static void deliverTimestamp(ResultCallback callback, int timestamp) {
        callback.onResult(timestamp);
    }

    private static void deliverCount(ResultCallback callback, int count) {
        callback.onResult(count);
    }

    private static void deliverList(ResultCallback callback, List names) {
        callback.onResult(names);
    }

    private static void deliverNews(ResultCallback k, PushNews news) {
        k.onResult(news);
    }

    private static void deliverNull(ResultCallback k) {
        k.onResult(null);
    }

    // Entry points used by the task classes.
    public static void sendNull(ResultCallback k) {
        deliverNull(k);
    }

    public static void sendLastSync(NewsRepository r, ResultCallback k) {
        r.deliverLastSync(k);
    }

    public static void sendNames(ResultCallback k, List names) {
        deliverList(k, names);
    }

    public static void sendSaveNews(NewsRepository r, PushNews news, ResultCallback k) {
        r.insertNews(news, k);
    }

    public static void sendNews(ResultCallback k, PushNews news) {
        deliverNews(k, news);
    }

    public static void sendLatestNews(NewsRepository r, ResultCallback k) {
        r.fetchLatestNews(k);
    }

    public static void sendCount(NewsRepository r, String name, ResultCallback k) {
        r.deliverCountFor(name, k);
    }

    public static void sendTimestamp(ResultCallback callback, int timestamp) {
        deliverTimestamp(callback, timestamp);
    }

    public static void sendCountResult(ResultCallback callback, int count) {
        deliverCount(callback, count);
    }

    public static void sendNamesList(NewsRepository repository, ResultCallback callback) {
        repository.fetchNewsNames(callback);
    }

    public void spinShort() {
        for (int i = 0; i < 7; i++) {
        }
    }

    public void spinLong() {
        for (int i = 0; i < 37; i++) {
        }
    }
}
