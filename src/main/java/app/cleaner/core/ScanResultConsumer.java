/*
 * Casts each accepted item to CleanEvent and passes it to owner.emitScanResult. An item of any
 * other type throws ClassCastException.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

/** Hands a finished scan's event to CleanFileManager's bus. */
public final class ScanResultConsumer implements Consumer<Object> {

    public final CleanFileManager owner;

    public ScanResultConsumer(CleanFileManager owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object item) {
        owner.emitScanResult((CleanEvent) item);
    }
}
