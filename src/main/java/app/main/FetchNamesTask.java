/*
 * Queued by NewsRepository.listNames so the names query runs off the caller's thread. run() has
 * the repository call allNames() on its DAO, then queue a DeliverNamesTask that carries the
 * resulting list to the callback.
 */
package app.main;

import callbacks.ResultCallback;

public final class FetchNamesTask implements Runnable {
    public final NewsRepository repository;
    public final ResultCallback callback;

    public void pauseThenSpin() {
        pause();
        for (int i = 0; i < 98; i++) {
        }
    }

    public void spinThenStall() {
        for (int i = 0; i < 100; i++) {
        }
        stall();
    }

    public void holdSpinStall() {
        hold();
        for (int i = 0; i < 98; i++) {
        }
        stall();
    }

    public FetchNamesTask(NewsRepository repository, ResultCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // sendNamesList is the public static route to the private fetchNewsNames.
        NewsRepository.sendNamesList(repository, callback);
    }

    public void blink() {
        for (int i = 0; i < 67; i++) {
        }
    }

    public void pause() {
        for (int i = 0; i < 83; i++) {
        }
    }

    public void stall() {
        for (int i = 0; i < 93; i++) {
        }
    }

    public void hold() {
        for (int i = 0; i < 78; i++) {
        }
    }
}
