/*
 * A Gson-mapped report holding a pb_event_id and a nested list of EventItem lists. pbEventId is a
 * primitive int, so it reads 0 when the key is absent.
 */
package app.ads;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Event
 */
public class EventReport {

    @SerializedName("pb_event_id")
    public int pbEventId;


    @SerializedName("events")
    public List<List<EventItem>> events;

    public List<List<EventItem>> getEvents() {
        return events;
    }

    public void setPbEventId(int pbEventId) {
        this.pbEventId = pbEventId;
    }

    public void setEvents(List<List<EventItem>> events) {
        this.events = events;
    }

    public int getPbEventId() {
        return pbEventId;
    }
}
