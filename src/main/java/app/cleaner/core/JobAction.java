package app.cleaner.core;

@FunctionalInterface
public interface JobAction<R> {
    void doJob(ScanCallback<R> callback);
}
