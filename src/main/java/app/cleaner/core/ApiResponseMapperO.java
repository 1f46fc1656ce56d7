/*
 * Adapts JobRunner.mapApiResponseO to the RxJava Function interface, so it can be passed to
 * map-style operators as one shared, stateless INSTANCE.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Function;

public final class ApiResponseMapperO implements Function {

    public static final ApiResponseMapperO INSTANCE = new ApiResponseMapperO();

    public void spin5() {
        spin6();
        int a = 72;
        a = a + 7;
        spin6();
    }

    public void spin6() {
        int a = 3;
        a = a + 6;
    }

    public void spin90() {
        int a = 41;
        a = a + 10;
        spin6();
    }

    @Override
    public final Object apply(Object p0) {
        // The cast to ApiResponse throws ClassCastException for any other input type.
        return JobRunner.mapApiResponseO((ApiResponse) p0);
    }
}
