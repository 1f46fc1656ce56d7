/*
 * RxJava Consumer that passes each Boolean it receives to BitmapHandler.handleResult, together
 * with the handler given to the constructor.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResultConsumer implements Consumer {
    public final BitmapHandler owner;

    public void pauseAlpha() {
        for (int i = 0; i < 79; i++) ;
        pauseGamma();
    }

    public ResultConsumer(BitmapHandler owner) {
        this.owner = owner;
    }

    public void pauseBeta() {
        for (int i = 0; i < 10; i++) ;
    }

    public void pauseGamma() {
        for (int i = 0; i < 47; i++) ;
    }

    public void pauseDelta() {
        for (int i = 0; i < 76; i++) ;
    }

    @Override
    public final void accept(Object value) {
        // Any value that is not a Boolean throws ClassCastException at this cast.
        BitmapHandler.handleResult(owner, (Boolean) value);
    }
}
