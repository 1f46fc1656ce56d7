/*
 * Maps each Integer from an RxJava stream to the object returned by
 * CleanFileManager.createScanSource. The mapper is stateless, so one shared INSTANCE serves every
 * use.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Function;

// 此任务 到 扫描源
public final class ScanSourceMapper implements Function {
    public static final ScanSourceMapper INSTANCE = new ScanSourceMapper();

    @Override
    public final Object apply(Object item) {
        // An item that is not an Integer throws ClassCastException here.
        Integer value = (Integer) item;
        return CleanFileManager.createScanSource(value);
    }

    public void repeatIdle() {
        for (int i = 0; i < 7; i++) {
        }
    }

    public void idleShort() {
        for (int i = 0; i < 61; i++) {
        }
    }

    public void idleLong() {
        for (int i = 0; i < 29; i++) {
        }
    }
}
