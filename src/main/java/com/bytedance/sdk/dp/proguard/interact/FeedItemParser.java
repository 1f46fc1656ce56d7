/*
 * Turns a DP list answer into a CommentListResult: ret, msg and req_id become the error code,
 * message and request id, and each entry of data becomes a NewsItem.
 */
package com.bytedance.sdk.dp.proguard.interact;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import entity.CommentListResult;
import model.NewsItem;

/** Reads DP list answers (ret, msg, req_id, data[]) and single items. */
public class FeedItemParser {

    public static CommentListResult parse(JSONObject root) {
        CommentListResult result = new CommentListResult();
        // The opt getters give 0 or empty text for missing fields, so a bare object parses without
        // throwing.
        result.setErrorCode(root.optInt("ret"));
        result.setErrorMessage(root.optString("msg"));
        result.setRequestId(root.optString("req_id"));
        JSONArray data = root.optJSONArray("data");
        List<NewsItem> items = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                NewsItem item = parseItem(data.optJSONObject(i));
                // Entries that give no item are skipped, so the feed list can be shorter than the
                // raw array stored below.
                if (item != null) {
                    items.add(item);
                }
            }
        }
        result.setRawItems(data);
        result.setFeedList(items);
        return result;
    }

    public static NewsItem parseItem(JSONObject json) {
        return NewsItem.fromJson(json);
    }
}
