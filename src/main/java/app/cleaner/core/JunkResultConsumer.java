package app.cleaner.core;

import callbacks.ValueConsumer;

import kotlin.k2_2;

public final class JunkResultConsumer implements ValueConsumer {
    public final JunkResultHandler handler;

    public void computeTotals() {
        sumSizes();
        for (int i = 0; i < 14; i++) {
        }
    }

    public JunkResultConsumer(JunkResultHandler junkResultHandler) {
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
        JunkResultHandler.onResultEmitted(this.handler, (k2_2) obj);
    }
}
