/*
 * Carries a list of names read from the database. When run, it passes the list through
 * NewsRepository.sendNames to the caller's callback.
 */
package app.main;

import java.util.List;

import callbacks.ResultCallback;

public final class DeliverNamesTask implements Runnable {
    public final ResultCallback callback;
    public final List names;

    public void pauseThenSpin() {
        pause();
        for (int i = 0; i < 48; i++) {
        }
    }

    public DeliverNamesTask(ResultCallback callback, List names) {
        this.callback = callback;
        this.names = names;
    }

    @Override
    public final void run() {
        // The list reaches onResult as the same object the DAO returned. Nothing along this path
        // copies it.
        NewsRepository.sendNames(callback, names);
    }

    public void pause() {
        for (int i = 0; i < 100; i++) {
        }
    }
}
