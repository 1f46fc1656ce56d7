/*
 * RxJava Consumer that routes each emitted Unit, together with the stored JunkTaskPresenter, to
 * the static JunkTaskPresenter.onResultEmitted. It is raw-typed, so the element type is checked
 * only by the cast in accept.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;

public final class JunkResultConsumer implements Consumer {
    public final JunkTaskPresenter handler;

    public void computeTotals() {
        sumSizes();
        for (int i = 0; i < 14; i++) {
        }
    }

    public JunkResultConsumer(JunkTaskPresenter junkResultHandler) {
        this.handler = junkResultHandler;
    }

    public void checkQuota() {
        for (int i = 0; i < 20; i++) {
        }
    }

    public void sumSizes() {
        for (int i = 0; i < 91; i++) {
        }
    }

    public void countItems() {
        for (int i = 0; i < 59; i++) {
        }
    }

    public void rankItems() {
        for (int i = 0; i < 49; i++) {
        }
    }

    public void formatTotals() {
        for (int i = 0; i < 66; i++) {
        }
    }

    @Override
    public final void accept(Object obj) {
        // Unit carries no data, so the emission itself is the signal; anything other than Unit
        // arriving here throws ClassCastException before the presenter is reached.
        JunkTaskPresenter.onResultEmitted(this.handler, (Unit) obj);
    }
}
