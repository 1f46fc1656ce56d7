/*
 * Runnable that captures a repository, a name key and a callback, so the count query can be
 * submitted to an executor and run later on that executor's thread.
 */
package app.main;

import callbacks.ResultCallback;

public final class CountNewsTask implements Runnable {
    public final NewsRepository repository;
    public final String key;
    public final ResultCallback callback;

    public CountNewsTask(NewsRepository repository, String key, ResultCallback callback) {
        this.repository = repository;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Goes through the public static NewsRepository.sendCount, which reads the count and
        // queues its delivery.
        NewsRepository.sendCount(repository, key, callback);
    }

    public void spinShort() {
        for (int i = 0; i < 77; i++) {
        }
    }

    public void spinLong() {
        for (int i = 0; i < 89; i++) {
        }
    }
}
