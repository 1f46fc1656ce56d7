package com.inmobi.ads;

import android.text.TextUtils;

import org.json.JSONException;

/**
 * Stand-in for the InMobi SDK (com.inmobi), which no registry serves; the project calls it under
 * these scrambled names. No network: a load answers at once with a plain ready ad under the same key.
 */
public final class o0_2 {

    private o0_2() {
    }

    /**
     * Whether the response markup is already a complete ad.
     */
    public static boolean g(String adResponse) {
        return !TextUtils.isEmpty(adResponse);
    }

    public static j_2 h(String adResponse) {
        return new u_2("");
    }

    public static j_2 a(j_2 ad, m0_2 config) throws JSONException {
        return new u_2(ad.g);
    }
}
