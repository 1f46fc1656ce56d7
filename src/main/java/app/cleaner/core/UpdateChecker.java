package app.cleaner.core;

import sdk.core.BaseHttpApi;

/** Asks the update server (HTTP GET) and answers the callback on the main thread. */
public class UpdateChecker implements Checker {

    @Override
    public void check(final CheckCallback callback, final String url) {
        BaseHttpApi.async(() -> BaseHttpApi.fetch(url, 10000), (result, e) -> {
            if (e == null) {
                callback.setInfo(result);
            } else {
                callback.setError(new UpdateError(UpdateError.CHECK_FAILED, String.valueOf(e.getMessage())));
            }
        });
    }
}
