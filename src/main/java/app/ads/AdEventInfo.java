/*
 * A plain holder for one ad-event configuration that Gson fills from JSON using the snake_case
 * names in its SerializedName annotations. Every field is public and also has a getter and a
 * setter.
 */
package app.ads;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdEventInfo {
    @SerializedName("ad_event_id")
    public Integer adEventId;

    /**
     * A primitive float, so JSON without a price leaves it at 0.0, whereas the Integer fields stay
     * null.
     */
    @SerializedName("price")
    public float price;

    /**
     * Both lists stay null when their key is absent from the JSON, so check before iterating.
     */
    @SerializedName("ad_types")
    public List<Integer> adTypes;

    @SerializedName("number")
    public Integer number;

    @SerializedName("feed_number")
    public Integer feedNumber;

    @SerializedName("pb_event_id")
    public Integer pbEventId;

    @SerializedName("event_ids")
    public List<Integer> eventIds;


    public Integer getAdEventId() {
        return adEventId;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setAdEventId(Integer adEventId) {
        this.adEventId = adEventId;
    }

    public void setAdTypes(List<Integer> adTypes) {
        this.adTypes = adTypes;
    }

    public List<Integer> getAdTypes() {
        return adTypes;
    }

    public void setFeedNumber(Integer feedNumber) {
        this.feedNumber = feedNumber;
    }

    public void setEventIds(List<Integer> eventIds) {
        this.eventIds = eventIds;
    }

    public List<Integer> getEventIds() {
        return eventIds;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getFeedNumber() {
        return feedNumber;
    }

    public void setPbEventId(Integer pbEventId) {
        this.pbEventId = pbEventId;
    }

    public Integer getNumber() {
        return number;
    }

    public Integer getPbEventId() {
        return pbEventId;
    }

    public float getPrice() {
        return price;
    }
}
