package app.cleaner.core;

import okhttp3.ResponseBody;

import z5.o_2;

public final class ResponseBodyParser implements o_2<ResponseBody, String> {
    public static final ResponseBodyParser instance = new ResponseBodyParser();

    public void idleShort() {
        for (int i = 0; i < 5; i++) {}
    }

    @Override
    public final String apply(final ResponseBody body){
        return JobRunner.parseBody(body);
    }
}
