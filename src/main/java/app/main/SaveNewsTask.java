/*
 * Runnable queued by NewsRepository.saveNews on networkIO(). Running it inserts the captured
 * PushNews through the repository, which then queues a DeliverNullTask to signal the callback that
 * the save is done. The news object is the caller's own instance, already stamped with its
 * creation time.
 */
package app.main;

import callbacks.ResultCallback;

public final class SaveNewsTask implements Runnable {
    public final NewsRepository repository;
    public final PushNews news;
    public final ResultCallback callback;

    public void stallSpinPause() {
        stall();
        for (int i = 0; i < 87; i++) {
        }
        pause();
    }

    public void stallSpinRepeat() {
        stall();
        for (int i = 0; i < 70; i++) {
        }
        stallSpinPause();
    }

    public SaveNewsTask(NewsRepository repository, PushNews news, ResultCallback callback) {
        this.repository = repository;
        this.news = news;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // insertNews is private, so the task goes through the static sendSaveNews entry point.
        NewsRepository.sendSaveNews(repository, news, callback);
    }

    public void blink() {
        for (int i = 0; i < 9; i++) {
        }
    }

    public void pause() {
        for (int i = 0; i < 39; i++) {
        }
    }

    public void flicker() {
        for (int i = 0; i < 12; i++) {
        }
    }

    public void stall() {
        for (int i = 0; i < 100; i++) {
        }
    }
}
