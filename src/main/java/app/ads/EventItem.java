package app.ads;

/**
 * One event of an EventReport.
 */
public class EventItem {

    public int id;
}
