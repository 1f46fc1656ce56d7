/*
 * A job's end: its result, and whether the job has finished.
 */
package app.cleaner.core;

public interface JobCallback<T> {
    void endJob(T p0, boolean p1);
}
