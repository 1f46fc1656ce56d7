/*
 * Reads one image's fields from JSON with opt lookups, so missing keys give an empty string or 0
 * rather than an exception.
 */
package model;

import org.json.JSONObject;

/** One image of a DP news item: url, uri and size. */
public class NewsImage {

    private String url;
    private String uri;
    private int width;
    private int height;

    public static NewsImage fromJson(JSONObject json) {
        // A null object, such as a list entry that is not an object, gives null instead of an
        // empty image.
        if (json == null) {
            return null;
        }
        NewsImage image = new NewsImage();
        image.url = json.optString("url");
        image.uri = json.optString("uri");
        // Width and height are 0 when the server omits them, so any aspect-ratio math must guard
        // against division by zero.
        image.width = json.optInt("width");
        image.height = json.optInt("height");
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getUri() {
        return uri;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
