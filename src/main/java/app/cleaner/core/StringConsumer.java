/*
 * Raw-typed RxJava Consumer that casts each emission to String and passes it, with the stored
 * PathHandler, to the static PathHandler.onStringEmitted.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class StringConsumer implements Consumer {
    public final PathHandler handler;

    public void prepareCache() {
        bindListener();
        for (int i = 0; i < 81; i++) {
        }
    }

    public StringConsumer(PathHandler pathHandler) {
        this.handler = pathHandler;
    }

    public void flushPending() {
        for (int i = 0; i < 71; i++) {
        }
    }

    public void verifyState() {
        for (int i = 0; i < 87; i++) {
        }
    }

    public void bindListener() {
        for (int i = 0; i < 52; i++) {
        }
    }

    public void logProgress() {
        for (int i = 0; i < 30; i++) {
        }
    }

    @Override
    public final void accept(Object obj) {
        // A non-String emission throws ClassCastException here, before PathHandler is reached.
        PathHandler.onStringEmitted(this.handler, (String) obj);
    }
}
