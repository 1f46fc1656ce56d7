/*
 * Adapts JobRunner.mapApiResponseK to the RxJava Function interface as one shared, stateless
 * INSTANCE.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Function;

public final class ApiResponseMapperK implements Function {

    public static final ApiResponseMapperK INSTANCE = new ApiResponseMapperK();

    public void spin60() {
        int a = 67;
        a = a + 1;
        spin22();
    }

    public void spin22() {
        int a = 61;
        a = a + 8;
    }

    @Override
    public final Object apply(Object p0) {
        // The raw input is cast to ApiResponse, so any other type fails with ClassCastException.
        return JobRunner.mapApiResponseK((ApiResponse) p0);
    }
}
