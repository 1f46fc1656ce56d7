/*
 * Sends analytics events for short-video detail interactions through EventBuilder, stamping each
 * with the page and tag last given to setPageInfo. Most events derive category_name, enter_from
 * and list_entrance from a location or position and an orderType through the three helpers at the
 * end; the ringtone events carry only ids and group source. The playing flag pairs play events:
 * reportPlayStart sends only when not playing, reportPlayEnd only while playing, and only
 * resetPlaying clears it. Methods returning boolean report whether an event was sent.
 */
package com.bytedance.sdk.dp.proguard.feed;

import com.bytedance.sdk.dp.proguard.feed.FeedEvent.EventBuilder;
import model.NewsItem;

class VideoEventReporter {
    private String eventTag;
    private String eventPage;
    /**
     * Set by reportPlayStart and cleared only by resetPlaying; reportPlayEnd reads it but leaves
     * it set.
     */
    private boolean playing = false;

    public VideoEventReporter() {
    }

    /**
     * Without this call between videos, every later reportPlayStart returns false and sends
     * nothing.
     */
    public void resetPlaying() {
        playing = false;
    }

    /**
     * Ringtone events send only group id, item id and group source, with no category or entrance
     * fields.
     */
    public void reportRingtoneShow(NewsItem item) {
        if (item == null) {
            return;
        }

        EventBuilder.create(eventPage, "ringtone_video_show", eventTag)
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .send();
    }

    /**
     * These values are read by every later report; events sent before the first call carry a null
     * page and tag.
     */
    public void setPageInfo(String tag, String page) {
        this.eventTag = tag;
        this.eventPage = page;
    }

    public void reportLikeClick(boolean like, NewsItem item, int location, int mode, int orderType) {
        if (item == null) {
            return;
        }

        String categoryName = getCategoryName(location, orderType);
        String enterFrom = getEnterFrom(location, orderType);
        String listEntrance = getListEntrance(location, orderType);

        // The like flag alone picks rt_like or rt_unlike; the remaining fields are the same for
        // both.
        EventBuilder.create(eventPage, like ? "rt_like" : "rt_unlike", eventTag)
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .putString("category_name", categoryName)
                .putString("position", "detail")
                .putString("enter_from", enterFrom)
                .putString("list_entrance", listEntrance)
                .send();
    }

    /**
     * Returns false only for a null item; unlike play start and end, pause ignores the playing
     * flag.
     */
    public boolean reportPause(NewsItem item, int location, int orderType) {
        if (item == null) {
            return false;
        }

        String categoryName = getCategoryName(location, orderType);
        String enterFrom = getEnterFrom(location, orderType);
        String listEntrance = getListEntrance(location, orderType);

        EventBuilder.create(eventPage, "shortvideo_pause", eventTag)
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .putString("category_name", categoryName)
                .putString("enter_from", enterFrom)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .send();

        return true;
    }

    public boolean reportPlayStart(NewsItem item, int location, int mode, int orderType) {
        if (item == null) {
            return false;
        }

        if (playing) {
            return false;
        }

        // Set before sending, so a repeated start for the same play is filtered until
        // resetPlaying.
        playing = true;

        String categoryName = getCategoryName(location, orderType);
        String enterFrom = getEnterFrom(location, orderType);
        String listEntrance = getListEntrance(location, orderType);
        // For example, location 1 with mode 0 gives video_play, while location 0, or any location
        // with a nonzero mode, gives video_play_draw.
        String event = location != 0 && mode == 0 ?
                "video_play" : "video_play_draw";

        EventBuilder.create(eventPage, event, eventTag)
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .putString("category_name", categoryName)
                .putString("enter_from", enterFrom)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .send();

        return true;
    }

    /**
     * Requires a reported start; since it does not clear playing, repeated end calls between
     * resets each send an event.
     */
    public boolean reportPlayEnd(NewsItem item, int location, int mode, long duration, int percent, int orderType) {
        if (item == null) {
            return false;
        }

        if (!playing) {
            return false;
        }

        String categoryName = getCategoryName(location, orderType);
        String enterFrom = getEnterFrom(location, orderType);
        String listEntrance = getListEntrance(location, orderType);
        // The event name follows the same location and mode rule as reportPlayStart, so a start
        // and its end share the draw or non-draw form.
        String event = location != 0 && mode == 0 ?
                "video_over" : "video_over_draw";

        EventBuilder.create(eventPage, event, eventTag)
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .putString("category_name", categoryName)
                .putString("enter_from", enterFrom)
                .putString("position", "detail")
                .putLong("duration", duration)
                .putLong("percent", percent)
                .putString("list_entrance", listEntrance)
                .send();

        return true;
    }

    public void reportRingtoneLabelClick(NewsItem item) {
        if (item == null) {
            return;
        }

        EventBuilder.create(eventPage, "ringtong_label_click", eventTag)
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .send();
    }

    /**
     * Mirrors reportPause with shortvideo_continue and, like it, does not consult the playing
     * flag.
     */
    public boolean reportContinue(NewsItem item, int location, int orderType) {
        if (item == null) {
            return false;
        }

        String categoryName = getCategoryName(location, orderType);
        String enterFrom = getEnterFrom(location, orderType);
        String listEntrance = getListEntrance(location, orderType);

        EventBuilder.create(eventPage, "shortvideo_continue", eventTag)
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .putString("category_name", categoryName)
                .putString("enter_from", enterFrom)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .send();

        return true;
    }

    public void reportRingtoneButtonClick(NewsItem item) {
        if (item == null) {
            return;
        }

        EventBuilder.create(eventPage, "ringtone_button_click", eventTag)
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .send();
    }

    /**
     * Here position plays the role that location has in the play events, and it is passed to the
     * same helpers.
     */
    public void reportEnterComment(NewsItem item, int position, int orderType) {
        if (item == null) {
            return;
        }

        String categoryName = getCategoryName(position, orderType);
        String enterFrom = getEnterFrom(position, orderType);
        String listEntrance = getListEntrance(position, orderType);

        EventBuilder.create(eventPage, "enter_comment", eventTag)
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .putString("enter_from", enterFrom)
                .putString("from_page", "detail_short_video_comment")
                .putString("category_name", categoryName)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .send();
    }

    public void reportRingtoneIconClick(NewsItem item) {
        if (item == null) {
            return;
        }

        EventBuilder.create(eventPage, "ringtone_icon_click", eventTag)
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .send();
    }

    /**
     * Avatar and avatar-id clicks send the same fields and differ only in event name.
     */
    public void reportAvatarClick(NewsItem item, int position, int orderType) {
        if (item == null) {
            return;
        }

        String categoryName = getCategoryName(position, orderType);
        String enterFrom = getEnterFrom(position, orderType);
        String listEntrance = getListEntrance(position, orderType);

        EventBuilder.create(eventPage, "rt_click_avatar", eventTag)
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .putString("enter_from", enterFrom)
                .putString("category_name", categoryName)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .send();
    }

    public void reportUsernameClick(NewsItem item) {
        if (item == null) {
            return;
        }

        EventBuilder.create(eventPage, "ringtonge_username_click", eventTag)
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .send();
    }

    public void reportAvatarIdClick(NewsItem item, int position, int orderType) {
        if (item == null) {
            return;
        }

        String categoryName = getCategoryName(position, orderType);
        String enterFrom = getEnterFrom(position, orderType);
        String listEntrance = getListEntrance(position, orderType);

        EventBuilder.create(eventPage, "rt_click_avatar_id", eventTag)
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .putString("enter_from", enterFrom)
                .putString("category_name", categoryName)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .send();
    }

    /**
     * Sends the same fields as enter_comment, including from_page, under the comment_roll_down
     * name.
     */
    public void reportCommentRollDown(NewsItem item, int position, int orderType) {
        if (item == null) {
            return;
        }

        String categoryName = getCategoryName(position, orderType);
        String enterFrom = getEnterFrom(position, orderType);
        String listEntrance = getListEntrance(position, orderType);

        EventBuilder.create(eventPage, "comment_roll_down", eventTag)
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putInt("group_source", item.getGroupSource())
                .putString("enter_from", enterFrom)
                .putString("from_page", "detail_short_video_comment")
                .putString("category_name", categoryName)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .send();
    }

    /**
     * Maps position and orderType to a category name, starting from hotsoon_video_feed_card.
     * Position 1 gives hotsoon_video and 2 gives profile. Position 3 gives __all__ for orderType
     * below 2, hotsoon_video_feed_detail_draw from 16 up, and keeps the default for 2 to 15.
     * Position 4 keeps the default, 5 returns hotsoon_draw_news at once, and any other value, such
     * as 0 or 6, gives hotsoon_video_detail_draw.
     */
    public String getCategoryName(int position, int orderType) {
        String result = "hotsoon_video_feed_card";
        if (position == 1) {
            result = "hotsoon_video";
        } else if (position == 2) {
            result = "profile";
        } else if (position == 3) {
            if (orderType < 2) {
                result = "__all__";
            } else if (orderType >= 16) {
                result = "hotsoon_video_feed_detail_draw";
            }
        } else if (position != 4) {
            if (position == 5) {
                return "hotsoon_draw_news";
            }

            result = "hotsoon_video_detail_draw";
        }

        return result;
    }

    /**
     * Defaults to click_category, which also covers 0, 1 and any unlisted location; location 3
     * becomes click_headline only for orderType below 2, so location 3 with orderType 5 gives
     * click_category.
     */
    public String getEnterFrom(int location, int orderType) {
        String enterFrom = "click_category";
        if (location == 2) {
            enterFrom = "click_pgc";
        } else if (location == 3) {
            if (orderType < 2) {
                enterFrom = "click_headline";
            }
        } else if (location == 4) {
            enterFrom = "click_huoshan_card";
        } else if (location == 5) {
            enterFrom = "click_huoshan_news";
        }
        return enterFrom;
    }

    /**
     * Only location 3 yields a non-empty value, feed for orderType below 2 and more_shortvideo
     * otherwise; every other location gets an empty string.
     */
    public String getListEntrance(int location, int orderType) {
        if (location == 3) {
            return orderType < 2 ?
                    "feed" : "more_shortvideo";
        } else {
            return "";
        }
    }
}
