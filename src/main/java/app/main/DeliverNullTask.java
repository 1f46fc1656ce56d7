package app.main;

import callbacks.ResultCallback;

/**
 * Hands an empty result to the callback once a push news row is saved.
 */
public final class DeliverNullTask implements Runnable {
    public final ResultCallback callback;

    public DeliverNullTask(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        NewsRepository.sendNull(callback);
    }
}
