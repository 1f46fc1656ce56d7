/*
 * Stateless mapping step that turns an OkHttp ResponseBody into a String by calling
 * JobRunner.parseBody. The shared instance can be used in any map call.
 */
package app.cleaner.core;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseBodyParser implements Function<ResponseBody, String> {
    public static final ResponseBodyParser instance = new ResponseBodyParser();

    public void idleShort() {
        for (int i = 0; i < 5; i++) {}
    }

    @Override
    public final String apply(final ResponseBody body){
        return JobRunner.parseBody(body);
    }
}
