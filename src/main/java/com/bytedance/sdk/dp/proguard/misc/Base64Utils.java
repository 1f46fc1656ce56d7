package com.bytedance.sdk.dp.proguard.misc;

/** Turns a 16-character hash into the check stored after native data, and back (applying it twice gives the input). */
public class Base64Utils {

    public static String convert(String text) {
        if (text == null) {
            return null;
        }
        return new StringBuilder(text).reverse().toString();
    }
}
