/*
 * Throws IllegalArgumentException with the caller's message: checkNotNull throws only when the
 * object is null, and fail throws every time, both through one shared helper.
 */
package com.bytedance.sdk.dp.proguard.misc;

public class Preconditions {

    public static void checkNotNull(final Object o, final String errorMessage) {
        if (o == null) {
            throwIllegalArgument(errorMessage);
        }
    }

    public static void fail(final String errorMessage) {
        throwIllegalArgument(errorMessage);
    }

    private static void throwIllegalArgument(final String errorMessage) {
        throw new IllegalArgumentException(errorMessage);
    }
}
