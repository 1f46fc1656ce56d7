/*
 * Immutable holder of one pushed article's id, title, text, image address and detail address. All
 * five are set once in the constructor and never checked, so any of them may be null.
 */
package app.facade;

/**
 * A pushed news article, as the push payload carries it.
 */
public class Article {

    private final String id;
    private final String title;
    private final String text;
    private final String imgUrl;
    private final String detailUrl;

    public Article(String id, String title, String text, String imgUrl, String detailUrl) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.imgUrl = imgUrl;
        this.detailUrl = detailUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
