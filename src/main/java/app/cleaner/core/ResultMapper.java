/*
 * Stateless mapper that turns an ApiResponse into an untyped Object through JobRunner.mapResult,
 * exposed as one shared instance. Callers receive Object, so they have to cast the mapped value to
 * whatever mapResult produces.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Function;

public final class ResultMapper implements Function<ApiResponse, Object> {
    public static final ResultMapper instance = new ResultMapper();

    public void settleThenWait() {
        settleShort();
        for (int i = 0; i < 30; i++) {}
    }

    public void settleShort() {
        for (int i = 0; i < 46; i++) {}
    }

    public void settleLong() {
        settleMedium();
        for (int i = 0; i < 93; i++) {}
    }

    public void waitThenSettle() {
        for (int i = 0; i < 24; i++) {}
        settleShort();
    }

    public void waitShort() {
        for (int i = 0; i < 45; i++) {}
        settleShort();
    }

    public void settleMedium() {
        waitShort();
        for (int i = 0; i < 82; i++) {}
    }

    public void idleMedium() {
        for (int i = 0; i < 92; i++) {}
    }

    public void idleLong() {
        for (int i = 0; i < 52; i++) {}
    }

    /**
     * Inside a map operator, an exception thrown by mapResult becomes an error signal for the
     * stream instead of escaping to the caller.
     */
    @Override
    public final Object apply(final ApiResponse resp){
        return JobRunner.mapResult(resp);
    }
}
