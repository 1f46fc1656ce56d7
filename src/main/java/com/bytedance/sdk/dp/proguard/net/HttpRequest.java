package com.bytedance.sdk.dp.proguard.net;

import java.util.Map;

/** A DP form request as sent: its URL, headers and parameters. */
public class HttpRequest {

    public final String url;
    public final Map<String, String> headers;
    public final Map<String, String> params;

    public HttpRequest(String url, Map<String, String> headers, Map<String, String> params) {
        this.url = url;
        this.headers = headers;
        this.params = params;
    }
}
