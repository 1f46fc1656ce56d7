/*
 * Submitted by NewsRepository.latestNews. Running it makes the repository read the latest PushNews
 * and queue a DeliverNewsTask that hands the item to the stored callback.
 */
package app.main;

import callbacks.ResultCallback;

public final class FetchLatestNewsTask implements Runnable {
    public final NewsRepository repository;
    public final ResultCallback callback;

    public void spinAndBounce() {
        for (int i = 0; i < 95; i++) {
        }
    }

    public void bounceAndSpin() {
        for (int i = 0; i < 5; i++) {
        }
        spinAndBounce();
    }

    public FetchLatestNewsTask(NewsRepository repository, ResultCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The DAO call happens inside this run, on the executor's thread.
        NewsRepository.sendLatestNews(repository, callback);
    }

    public void pause() {
        for (int i = 0; i < 45; i++) {
        }
    }
}
