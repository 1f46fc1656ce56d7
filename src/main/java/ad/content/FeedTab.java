package ad.content;

/**
 * One tab of the news feed: a channel id (0 = the video tab) and its title.
 */
public class FeedTab {

    private final int id;
    private final String title;

    public FeedTab(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
