/*
 * Mutable holder of feed request parameters, obtained only through create() and filled by chained
 * setters; its public fields are read directly by whoever sends the request.
 */
package com.bytedance.sdk.dp.proguard.feed;

import model.NewsItem;

import java.util.LinkedList;
import java.util.List;

public class FeedRequestBuilder {
    public List<NewsItem> items;
    public int count;
    public String tag;
    public String channel;
    public int source;
    public String token;

    private FeedRequestBuilder() {
    }

    public static FeedRequestBuilder create() {
        return new FeedRequestBuilder();
    }

    public FeedRequestBuilder setSource(int source) {
        this.source = source;

        return this;
    }

    /**
     * Replaces any earlier items with this one; null is ignored and keeps what was set before.
     */
    public FeedRequestBuilder setItem(NewsItem item) {
        if (item == null) {
            return this;
        }
        if (items == null) {
            items = new LinkedList<>();
        }
        items.clear();
        items.add(item);

        return this;
    }

    public FeedRequestBuilder setChannel(String channel) {
        this.channel = channel;

        return this;
    }

    /**
     * Copies the elements into its own list, so later changes to the caller's list do not reach
     * it; setItem and setItems share that list and the last call wins.
     */
    public FeedRequestBuilder setItems(List<NewsItem> items) {
        if (items == null) {
            return this;
        }
        if (this.items == null) {
            this.items = new LinkedList<>();
        }
        this.items.clear();
        this.items.addAll(items);

        return this;
    }

    public FeedRequestBuilder setCount(int count) {
        this.count = count;

        return this;
    }

    public FeedRequestBuilder setTag(String tag) {
        this.tag = tag;

        return this;
    }

    /**
     * False both before any items are set and after setItems is given an empty list.
     */
    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }

    public FeedRequestBuilder setToken(String token) {
        this.token = token;
        return this;
    }
}
