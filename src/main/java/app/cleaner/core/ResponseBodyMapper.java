/*
 * Adapts JobRunner.mapResponseBody to the RxJava Function interface, so an OkHttp ResponseBody can
 * be mapped in a stream.
 */
package app.cleaner.core;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseBodyMapper implements Function {

    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper();

    @Override
    public final Object apply(Object p0) {
        // Any input that is not a ResponseBody throws ClassCastException.
        return JobRunner.mapResponseBody((ResponseBody) p0);
    }

    public void spin67() {
        int a = 52;
        a = a + 7;
    }

    public void spin9() {
        int a = 83;
        a = a + 9;
    }
}
