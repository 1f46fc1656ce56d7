/*
 * Sends one NetworkRequest through BaseHttpApi on the calling thread and turns every outcome,
 * including exceptions, into a NetworkResponse.
 */
package app.http;

import sdk.core.BaseHttpApi;

/** Runs a NetworkRequest on the calling thread (form-encoded POST body, headers as given). */
public class NetworkClient {

    private final NetworkRequest request;

    public NetworkClient(NetworkRequest request) {
        this.request = request;
    }

    public NetworkResponse execute() {
        try {
            // Only a POST sends a body, built from postParams; any other method sends none.
            BaseHttpApi.Answer answer = BaseHttpApi.execute(request.method, request.url, request.headers,
                    "POST".equals(request.method) ? BaseHttpApi.form(request.postParams) : null, 10000, request.followRedirects);
            if (answer.code < 200 || answer.code >= 300) {
                // A status outside 2xx keeps its code but drops the body, giving an error such as
                // "HTTP 404".
                return new NetworkResponse(answer.code, null, "HTTP " + answer.code);
            }
            return new NetworkResponse(answer.code, answer.body, null);
        } catch (Exception e) {
            // Code -1 marks an exception. String.valueOf turns a null message into "null", so
            // isError still returns true.
            return new NetworkResponse(-1, null, String.valueOf(e.getMessage()));
        }
    }
}
