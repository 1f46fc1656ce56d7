package app.http;

/** The answer to a NetworkRequest: the status code and body, or the error. */
public class NetworkResponse {

    public final int code;
    public final String body;
    private final String error;

    public NetworkResponse(int code, String body, String error) {
        this.code = code;
        this.body = body;
        this.error = error;
    }

    public boolean isError() {
        return error != null;
    }

    public String getError() {
        return error;
    }
}
