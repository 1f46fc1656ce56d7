package app.events;

/** An event to send: its data as text. */
public class EventPayload {

    public String data;

    public EventPayload(String data) {
        this.data = data;
    }
}
