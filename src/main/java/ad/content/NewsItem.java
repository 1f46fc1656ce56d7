/*
 * Gson model of one news entry: image URL, title, id, detail URL and text. Each SerializedName
 * value equals its field name, so the annotations only fix the JSON names if a field is renamed.
 * Every field is null when missing from the JSON.
 */
package ad.content;

import com.google.gson.annotations.SerializedName;

public class NewsItem {
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("title")
    public String title;
    @SerializedName("id")
    public String id;
    @SerializedName("detailUrl")
    public String detailUrl;
    @SerializedName("text")
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
