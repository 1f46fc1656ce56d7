/*
 * Single callback that receives an UpdateError when an operation fails.
 */
package app.cleaner.core;

public interface FailureListener {
    void onFailure(UpdateError e);
}
