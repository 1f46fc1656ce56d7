/*
 * Collects the parameters of one feed analytics event and writes them as a single debug log line.
 * A builder is made with create and filled through the typed put methods, each of which returns
 * the builder so calls can be chained. send then formats the event name, page, tag and JSON params
 * into one line.
 */
package com.bytedance.sdk.dp.proguard.feed;

import com.bytedance.sdk.dp.proguard.misc.DPLog;

import org.json.JSONObject;

/** Analytics events of the DP feed: built with page, event name and tag, sent to the DP log. */
public class FeedEvent {

    public static final String TAG = "DPFeedEvent";

    public static class EventBuilder {
        private final String page;
        private final String event;
        private final String tag;
        private final JSONObject params = new JSONObject();

        private EventBuilder(String page, String event, String tag) {
            this.page = page;
            this.event = event;
            this.tag = tag;
        }

        public static EventBuilder create(String page, String event, String tag) {
            return new EventBuilder(page, event, tag);
        }

        public EventBuilder putLong(String key, long value) {
            return put(key, value);
        }

        public EventBuilder putInt(String key, int value) {
            return put(key, value);
        }

        public EventBuilder putString(String key, String value) {
            return put(key, value);
        }

        private EventBuilder put(String key, Object value) {
            try {
                // JSONObject.put throws for a null key or a non-finite number; such a value is
                // dropped and chaining goes on.
                params.put(key, value);
            } catch (Exception e) {
            }
            return this;
        }

        public void send() {
            // The line goes through DPLog.debug, so nothing is written unless ApiConfig.debug is
            // on.
            DPLog.debug(TAG, event + " page=" + page + " tag=" + tag + " " + params);
        }
    }
}
