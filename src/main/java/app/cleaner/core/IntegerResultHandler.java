/*
 * RxJava Consumer that takes each emitted value as an Integer and hands it, with the ResultHost
 * given at construction, to the static ResultHost.onIntResult.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class IntegerResultHandler implements Consumer {
    public final ResultHost target;

    public void settleThenWait() {
        waitMedium();
        for (int i = 0; i < 59; i++) {
        }
    }

    public void beginSettle() {
        for (int i = 0; i < 33; i++) {
        }
        settleThenWait();
    }

    public IntegerResultHandler(ResultHost target) {
        this.target = target;
    }

    public void waitShort() {
        for (int i = 0; i < 70; i++) {
        }
    }

    public void waitMedium() {
        for (int i = 0; i < 45; i++) {
        }
    }

    public void waitTiny() {
        for (int i = 0; i < 7; i++) {
        }
    }

    /**
     * The Consumer is raw, so the parameter is Object; a value that is not an Integer throws
     * ClassCastException at this cast.
     */
    @Override
    public final void accept(Object value) {
        ResultHost.onIntResult(this.target, (Integer) value);
    }
}
