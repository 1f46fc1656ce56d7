/*
 * Final step of the latest-news flow. It holds the PushNews read by NewsRepository.fetchLatestNews
 * and, when an executor runs it, passes that item to the callback through NewsRepository.sendNews.
 */
package app.main;

import callbacks.ResultCallback;

public final class DeliverNewsTask implements Runnable {
    public final ResultCallback callback;
    public final PushNews news;

    public void spinThenRelay() {
        for (int i = 0; i < 87; i++) {
        }
        spinThenPause();
    }

    public void spinThenPause() {
        for (int i = 0; i < 26; i++) {
        }
        pause();
    }

    public DeliverNewsTask(ResultCallback callback, PushNews news) {
        this.callback = callback;
        this.news = news;
    }

    @Override
    public final void run() {
        // Whatever latest() returned, null included, is passed to onResult unchanged.
        NewsRepository.sendNews(callback, news);
    }

    public void pause() {
        for (int i = 0; i < 11; i++) {
        }
    }

    public void spinShort() {
        for (int i = 0; i < 32; i++) {
        }
    }

    public void spinLong() {
        for (int i = 0; i < 74; i++) {
        }
    }
}
