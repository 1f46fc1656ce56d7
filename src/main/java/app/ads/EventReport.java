package app.ads;

import java.util.List;

import b2.c_2;

/**
 * Event
 */
public class EventReport {

    @c_2("pb_event_id")
    public int pbEventId;


    @c_2("events")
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
