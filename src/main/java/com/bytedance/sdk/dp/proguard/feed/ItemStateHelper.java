/*
 * Static shortcuts that forward an item id unchanged to the matching method of the NewsReadHistory
 * singleton, so callers need no instance; each call fetches the singleton afresh and returns its
 * answer as is.
 */
package com.bytedance.sdk.dp.proguard.feed;

import com.bytedance.sdk.dp.proguard.misc.NewsReadHistory;

public class ItemStateHelper {

    public static void saveItem(long id) {
        NewsReadHistory.getInstance().saveItem(id);
    }

    public static void deleteItem(long id) {
        NewsReadHistory.getInstance().deleteItem(id);
    }

    public static boolean hasItem(long id) {
        return NewsReadHistory.getInstance().hasItem(id);
    }

    public static void markItem(long id) {
        NewsReadHistory.getInstance().markItem(id);
    }

    public static void unmarkItem(long id) {
        NewsReadHistory.getInstance().unmarkItem(id);
    }

    public static boolean isFlagged(long id) {
        return NewsReadHistory.getInstance().isFlagged(id);
    }

    public static boolean isFavored(long id) {
        return NewsReadHistory.getInstance().isFavored(id);
    }
}
