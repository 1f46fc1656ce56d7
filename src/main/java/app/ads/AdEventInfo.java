package app.ads;

import java.util.List;

import b2.c_2;

public class AdEventInfo {
    @c_2("ad_event_id")
    public Integer adEventId;

    @c_2("price")
    public float price;

    @c_2("ad_types")
    public List<Integer> adTypes;

    @c_2("number")
    public Integer number;

    @c_2("feed_number")
    public Integer feedNumber;

    @c_2("pb_event_id")
    public Integer pbEventId;

    @c_2("event_ids")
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
