package callbacks;

/**
 * Receives the result of a background job.
 */
public interface ResultCallback<T> {

    void onResult(T result);
}
