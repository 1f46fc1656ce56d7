/*
 * Maps the DP layer's negative error codes to short English text; any other code becomes "error"
 * followed by its number, e.g. code 7 gives "error 7".
 */
package com.bytedance.sdk.dp.proguard.api;

/** Text for the DP layer's error codes. */
public class ErrorMessages {

    public static String getMessage(int code) {
        switch (code) {
            case -1:
                return "network error";
            case -2:
                return "bad response";
            case -3:
                return "no data";
            default:
                return "error " + code;
        }
    }
}
