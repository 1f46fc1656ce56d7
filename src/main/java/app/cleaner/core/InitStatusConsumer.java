package app.cleaner.core;

import io.reactivex.rxjava3.functions.Function;

/** Scans a waiting clean type during CleanFileManager.initData and gives its event. */
public final class InitStatusConsumer implements Function<Object, Object> {

    public final CleanFileManager owner;

    public InitStatusConsumer(CleanFileManager owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object status) {
        return owner.scanAndRestore((ScanStatus) status);
    }
}
