/*
 * Reports a send as succeeded, skipped, or failed after retries.
 */
package app.net;

import app.events.EventPayload;

public interface SendCallback {
    void onResult(EventPayload payload, boolean attempted);

    void onFailure(EventPayload payload);
}
