package com.bytedance.sdk.dp.proguard.misc;

import com.bytedance.sdk.dp.proguard.session.SpManager;

/** The partner name sent with DP requests: the one set for the category, else the DP store's "partner". */
public class PartnerUtils {

    public static String getPartner(String category) {
        SpHelper sp = SpManager.getSdkSp();
        String partner = sp.getString("partner_" + category, "");
        if (partner == null || partner.isEmpty()) {
            partner = sp.getString("partner", "");
        }
        return partner;
    }
}
