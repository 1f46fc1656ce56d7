/*
 * Parses a news item from server JSON in fromJson and keeps the JSON object itself next to the
 * typed fields, so callers can read keys this class does not map. Only like, favor and category
 * can change after parsing; like and favor start from the server's is_like and is_favor. Each
 * cover_image_list entry goes through NewsImage.fromJson.
 */
package model;

import org.json.JSONObject;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** One DP news item as the server sends it; keeps its raw JSON. */
public class NewsItem {

    private long groupId;
    private long itemId;
    private int groupSource;
    private int cellType;
    private long coverMode;
    private String title;
    private String source;
    private String tag;
    private boolean hasVideo;
    private long videoDuration;
    private long commentCount;
    private boolean like;
    private boolean favor;
    private String category;
    private Object liveData;
    private List<NewsImage> coverImages;
    private JSONObject rawJson;

    /** Reads an item from the server's JSON (keys as the DP feed sends them). */
    public static NewsItem fromJson(JSONObject json) {
        // A null object gives a null item, so callers parsing a list must skip nulls.
        if (json == null) {
            return null;
        }
        NewsItem item = new NewsItem();
        // The object is stored by reference, so later changes to it show through getRawJson.
        item.rawJson = json;
        // Missing numbers read as 0, missing booleans as false and missing strings as empty.
        item.groupId = json.optLong("group_id");
        item.itemId = json.optLong("item_id");
        item.groupSource = json.optInt("group_source");
        item.cellType = json.optInt("cell_type");
        item.coverMode = json.optLong("cover_mode");
        item.title = json.optString("title");
        item.source = json.optString("source");
        item.tag = json.optString("tag");
        item.hasVideo = json.optBoolean("has_video");
        item.videoDuration = json.optLong("video_duration");
        item.commentCount = json.optLong("comment_count");
        item.like = json.optBoolean("is_like");
        item.favor = json.optBoolean("is_favor");
        item.category = json.optString("category");
        // opt returns the value as stored, so liveData may be a JSONObject, any other JSON type,
        // or null when the key is absent.
        item.liveData = json.opt("live_data");
        JSONArray images = json.optJSONArray("cover_image_list");
        // With no cover_image_list, coverImages stays null rather than empty.
        if (images != null) {
            item.coverImages = new ArrayList<>();
            for (int i = 0; i < images.length(); i++) {
                // An entry that is not an object adds a null element, so the list keeps the
                // array's length and order, but each element must be checked.
                item.coverImages.add(NewsImage.fromJson(images.optJSONObject(i)));
            }
        }
        return item;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getItemId() {
        return itemId;
    }

    public int getGroupSource() {
        return groupSource;
    }

    public Object getLiveData() {
        return liveData;
    }

    public int getCellType() {
        return cellType;
    }

    public long getCoverMode() {
        return coverMode;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getTag() {
        return tag;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isFavor() {
        return favor;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<NewsImage> getCoverImages() {
        return coverImages;
    }

    public JSONObject getRawJson() {
        return rawJson;
    }
}
