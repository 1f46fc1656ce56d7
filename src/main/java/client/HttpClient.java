/*
 * Builds a form POST through a fluent builder and sends it through BaseHttpApi. enqueue packs url,
 * headers and params into a request, runs the call asynchronously with a limit of 5000, and maps
 * the outcome onto the callback.
 */
package client;

import com.bytedance.sdk.dp.proguard.net.HttpRequest;
import com.bytedance.sdk.dp.proguard.net.HttpResponse;

import java.util.LinkedHashMap;
import java.util.Map;

import handler.StringCallback;
import sdk.core.BaseHttpApi;

/** Form POSTs of the DP layer: built with url/header/param, sent on a thread, answered on the main looper. */
public class HttpClient {

    public static Builder post() {
        return new Builder();
    }

    public static class Builder {
        private String url;
        /**
         * The linked maps keep headers and params in the order they were added; a repeated key
         * keeps its first position but takes the last value.
         */
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder header(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public Builder params(Map<String, String> values) {
            // A null map is ignored rather than failing.
            if (values != null) {
                params.putAll(values);
            }
            return this;
        }

        public Builder param(String key, String value) {
            params.put(key, value);
            return this;
        }

        /** Code -1 = no answer (exception), otherwise the HTTP code of a non-200 answer. */
        public void enqueue(final StringCallback callback) {
            final HttpRequest request = new HttpRequest(url, headers, params);
            BaseHttpApi.async(() -> BaseHttpApi.execute("POST", request.url, request.headers,
                    BaseHttpApi.form(request.params), 5000, true), (answer, e) -> {
                // An exception takes precedence, and its message becomes the text, or "null" when
                // it has none. Only 200 counts as success, so a 204 answer goes to onFailure as
                // "HTTP 204".
                if (e != null) {
                    callback.onFailure(request, -1, String.valueOf(e.getMessage()), e);
                } else if (answer.code == 200) {
                    callback.onResponse(request, new HttpResponse<>(answer.code, answer.body));
                } else {
                    callback.onFailure(request, answer.code, "HTTP " + answer.code, null);
                }
            });
        }
    }
}
