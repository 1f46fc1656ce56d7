/*
 * Builds and sends feed analytics events for one category through FeedEvent.EventBuilder. The
 * category is fixed when the object is created. categoryEnterFrom is also used on its own by the
 * news rows.
 */
package com.bytedance.sdk.dp.proguard.news2;

import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.feed.FeedEvent;
import com.bytedance.sdk.dp.proguard.misc.DPLog;

class NewsLogHelper {
    private String category;

    public NewsLogHelper(String category) {
        this.category = category;
    }

    /**
     * Only the exact string "__all__" maps to "click_headline"; any other category, null included,
     * gives "click_category".
     */
    public static String categoryEnterFrom(String category) {
        return String.valueOf("__all__".equals(category) ? "click_headline" : "click_category");
    }

    /**
     * 上报 feed_load 事件
     *
     * @param duration 列表刷新耗时
     */
    public void logFeedLoad(long duration, int feed_load_type, int page_type, int event_type, String enterFrom) {
        // The enterFrom argument goes only into create, while the "enter_from" field is always
        // recomputed from the category, so the two can differ. feed_load_type is stored as a long
        // under "action_type".
        FeedEvent.EventBuilder.create(category, "feed_load", enterFrom)
                .putString("category_name", category)
                .putString("enter_from", categoryEnterFrom(category))
                .putLong("cost_time", duration)
                .putLong("action_type", feed_load_type)
                .putInt("page_type", page_type)
                .putInt("status", event_type)
                .send();
    }

    /**
     * 上报 client_show 事件，分类为空或 groupId 无效时不上报
     *
     * @param group_id 新闻的id
     * @param duration 显示时长
     * @return 是否已上报
     */
    public boolean logClientShow(long group_id, long duration, long duration_newsfeeds, String enterFrom) {
        // Only an empty or null category and a group id of exactly -1 are rejected; any other
        // negative id is still sent.
        if (TextUtils.isEmpty(category) || group_id == -1) {
            DPLog.d("NewsLog", "news list show category or groupId exception");
            return false;
        }
        String enter_from = categoryEnterFrom(category);
        // from_gid is always sent as 0.
        FeedEvent.EventBuilder.create(category, "client_show", enterFrom)
                .putString("category_name", category)
                .putLong("group_id", group_id)
                .putLong("duration", duration).putLong("max_duration", duration_newsfeeds).putLong("from_gid", 0L)
                .putString("enter_from", enter_from).send();
        return true;
    }
}
