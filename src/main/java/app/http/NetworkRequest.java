/*
 * Mutable description of one HTTP call that NetworkClient reads. The method, URL, redirect choice
 * and listener are fixed at construction, while the parameter and header maps start empty and only
 * grow.
 */
package app.http;

import app.listeners.RequestListener;

import java.util.HashMap;
import java.util.Map;

/** One HTTP request: method, URL, form parameters and headers. */
public class NetworkRequest {

    public final String method;
    public final String url;
    public final boolean followRedirects;
    public final RequestListener listener;
    public final Map<String, String> postParams = new HashMap<>();
    public final Map<String, String> headers = new HashMap<>();
    public boolean encryptionEnabled = true;
    public boolean compressionEnabled = true;

    public NetworkRequest(String method, String url, boolean followRedirects, RequestListener listener) {
        this.method = method;
        this.url = url;
        this.followRedirects = followRedirects;
        this.listener = listener;
    }

    public void setPostParams(Map<String, String> params) {
        // Merges into the existing map, and a repeated key takes the later value.
        postParams.putAll(params);
    }

    public void addHeaders(Map<String, String> extra) {
        headers.putAll(extra);
    }
}
