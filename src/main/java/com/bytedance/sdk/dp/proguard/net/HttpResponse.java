package com.bytedance.sdk.dp.proguard.net;

/** A DP server's answer: HTTP code and body. */
public class HttpResponse<T> {

    public int code;
    public T body;

    public HttpResponse(int code, T body) {
        this.code = code;
        this.body = body;
    }
}
