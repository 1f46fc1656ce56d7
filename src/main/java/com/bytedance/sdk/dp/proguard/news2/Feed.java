/*
 * Builds the news list's items from server JSON with org.json's opt lookups, so a missing key
 * gives a default instead of an exception. NewsItem.fromJson fills each field and hands the cover
 * and each image_list entry to Image.fromJson. The read flag never comes from the JSON: it starts
 * false and only setRead changes it.
 */
package com.bytedance.sdk.dp.proguard.news2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The DP news feed's data: a news item as the news list shows it, and its images.
 */
public class Feed {

    /** One image of a news item. */
    public static class Image {
        private String url;

        static Image fromJson(JSONObject json) {
            // A missing cover or a list entry that is not an object arrives here as null, and the
            // null return lets callers skip it.
            if (json == null) {
                return null;
            }
            Image image = new Image();
            // The null fallback makes a missing url read as null rather than as an empty string,
            // and loadImage-style callers treat both as no image.
            image.url = json.optString("url", null);
            return image;
        }

        public String getUrl() {
            return url;
        }
    }

    /** One news item of the list. */
    public static class NewsItem {
        private String title;
        private String source;
        private boolean stick;
        private int commentCount;
        private boolean read;
        private long groupId;
        private int contentType;
        private boolean video;
        private int imageMode;
        private long videoDuration;
        private Image coverImage;
        private List<Image> images;

        /**
         * json must not be null, because unlike Image.fromJson this method has no null check.
         */
        public static NewsItem fromJson(JSONObject json) {
            NewsItem item = new NewsItem();
            item.title = json.optString("title");
            item.source = json.optString("source");
            item.stick = json.optBoolean("is_stick");
            item.commentCount = json.optInt("comment_count");
            // A missing group_id reads as -1, while the other missing numbers read as 0 and
            // missing strings as empty.
            item.groupId = json.optLong("group_id", -1);
            item.contentType = json.optInt("content_type");
            item.video = json.optBoolean("has_video");
            item.imageMode = json.optInt("image_mode");
            item.videoDuration = json.optLong("video_duration");
            item.coverImage = Image.fromJson(json.optJSONObject("cover_image"));
            // With no image_list array, images stays null rather than an empty list, so callers of
            // getImages must check for null.
            JSONArray list = json.optJSONArray("image_list");
            if (list != null) {
                item.images = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    Image image = Image.fromJson(list.optJSONObject(i));
                    // Entries that are not objects are dropped, so the list can be shorter than
                    // the array, for example 2 images from a 3-entry array with one bad entry.
                    if (image != null) {
                        item.images.add(image);
                    }
                }
            }
            return item;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public boolean isStick() {
            return stick;
        }

        public int getCommentCount() {
            return commentCount;
        }

        /**
         * False for every freshly parsed item until setRead marks it.
         */
        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }

        public long getGroupId() {
            return groupId;
        }

        public int getContentType() {
            return contentType;
        }

        public boolean isVideo() {
            return video;
        }

        public int getImageMode() {
            return imageMode;
        }

        public long getVideoDuration() {
            return videoDuration;
        }

        public Image getCoverImage() {
            return coverImage;
        }

        public List<Image> getImages() {
            return images;
        }
    }
}
