package app.cleaner.core;

public interface ScanCallback<T> {
    void endJob(T p0, boolean p1);
}
