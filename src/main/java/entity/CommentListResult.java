package entity;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import model.NewsItem;

/** A DP list answer: the items of its "data" array, parsed and raw. */
public class CommentListResult extends BaseResult {

    private List<NewsItem> feedList = new ArrayList<>();
    private JSONArray rawItems;

    public List<NewsItem> getFeedList() {
        return feedList;
    }

    public void setFeedList(List<NewsItem> feedList) {
        this.feedList = feedList;
    }

    public JSONArray getRawItems() {
        return rawItems;
    }

    public void setRawItems(JSONArray rawItems) {
        this.rawItems = rawItems;
    }
}
