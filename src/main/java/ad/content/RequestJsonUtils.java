/*
 * Builds JSON request bodies with Gson: a VersionInfo2 carrying the unit id for a union id, or a
 * NewsIdList for a list of ids. Each method returns null for empty input. buildItemRequest and
 * buildConfigRequest produce identical output for the same union id.
 */
package ad.content;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

/**
 * 请求JSON生成工具类
 */
public class RequestJsonUtils {

    /**
     * 构建 ItemRequest JSON
     */
    public static String buildItemRequest(String unionId) {
        // A null or empty unionId returns null instead of a JSON object.
        if (TextUtils.isEmpty(unionId)) return null;
        VersionInfo2 itemRequest = new VersionInfo2();
        itemRequest.setUnitId(unionId);
        Gson gson = new Gson();
        return gson.toJson(itemRequest);
    }

    /**
     * 构建 ItemList JSON
     */
    public static String buildListRequest(List<String> ids) {
        // A null or empty list returns null, not an empty JSON list.
        if (ids == null || ids.isEmpty()) return null;
        NewsIdList itemList = new NewsIdList();
        itemList.setIds(ids);
        Gson gson = new Gson();
        return gson.toJson(itemList);
    }

    /**
     * 构建 Config 请求 JSON（使用统一模型）
     */
    public static String buildConfigRequest(String unionId) {
        if (TextUtils.isEmpty(unionId)) return null;
        VersionInfo2 request = new VersionInfo2();
        request.setUnitId(unionId);
        Gson gson = new Gson();
        return gson.toJson(request);
    }
}
