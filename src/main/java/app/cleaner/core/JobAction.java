/*
 * A unit of work that reports its outcome through a JobCallback instead of a return value.
 */
package app.cleaner.core;

@FunctionalInterface
public interface JobAction<R> {
    void doJob(JobCallback<R> callback);
}
