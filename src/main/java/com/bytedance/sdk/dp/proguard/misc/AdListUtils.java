/*
 * Filters the ad items cached for a code id. One method collects every non-null item that reports
 * itself available; the other two return the value of the first non-null item of a given type. All
 * three read the list from AdCache on each call and keep no state.
 */
package com.bytedance.sdk.dp.proguard.misc;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.proguard.adcache.AdCache;

import admodel.AdData;

import java.util.ArrayList;
import java.util.List;

public class AdListUtils {

    /**
     * Never returns null. A missing or empty cached list, or one with no available items, yields a
     * new empty list that the caller may modify.
     */
    @NonNull
    public static List<AdData.AdItem> getAvailableAds(@Nullable String codeId) {
        List<AdData.AdItem> result = new ArrayList<>();
        List<AdData.AdItem> ads = AdCache.getInstance().getAds(codeId);
        if (ads == null || ads.isEmpty()) {
            return result;
        }
        for (AdData.AdItem ad : ads) {
            if (ad == null || !ad.isAvailable()) {
                continue;
            }
            result.add(ad);
        }
        return result;
    }

    /**
     * Returns null for an empty code id, a missing list or no match. Only the first B-type item in
     * list order is used.
     */
    public static String getFirstBTypeValue(@Nullable String codeId) {
        if (TextUtils.isEmpty(codeId)) {
            return null;
        }
        List<AdData.AdItem> ads = AdCache.getInstance().getAds(codeId);
        if (ads == null || ads.isEmpty()) {
            return null;
        }
        for (AdData.AdItem ad : ads) {
            if (ad == null) {
                continue;
            }
            if (ad.isBType()) {
                return ad.getValue();
            }
        }
        return null;
    }

    public static String getFirstCTypeValue(@Nullable String codeId) {
        if (TextUtils.isEmpty(codeId)) {
            return null;
        }
        List<AdData.AdItem> ads = AdCache.getInstance().getAds(codeId);
        if (ads == null || ads.isEmpty()) {
            return null;
        }
        for (AdData.AdItem ad : ads) {
            if (ad == null) {
                continue;
            }
            if (ad.isCType()) {
                return ad.getValue();
            }
        }
        return null;
    }
}
