/*
 * RxJava Consumer that casts each emitted value to Long and passes it to ResultHost.onLongResult
 * along with its stored host and an int type.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class LongResultHandler implements Consumer {
    public final ResultHost target;
    /**
     * Fixed at construction and passed unchanged with every value.
     */
    public final int type;

    public void settleThenWait() {
        waitLong();
        for (int i = 0; i < 95; i++) {
        }
    }

    public LongResultHandler(ResultHost target, int type) {
        this.target = target;
        this.type = type;
    }

    public void waitShort() {
        for (int i = 0; i < 12; i++) {
        }
    }

    public void waitLong() {
        for (int i = 0; i < 30; i++) {
        }
    }

    @Override
    public final void accept(Object value) {
        ResultHost.onLongResult(this.target, this.type, (Long) value);
    }
}
