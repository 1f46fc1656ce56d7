/*
 * Mutable result object handed to AdCallbacks.ResultCallback; fromResponse fills it from a
 * NewsItem returned by NewsApi.fetchItems.
 */
package ad.content;

/*回调广告信息*/
public class AdItem {
    public String imageUrl;

    public String url;

    public String title;

    public String date;

    public String source;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getSource() {
        return source;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * A null response gives null. Readers must follow this mapping: getTitle returns the news id,
     * getSource returns the news title, getImageUrl returns its text, getDate returns its image
     * URL, and getUrl returns its detail URL.
     */
    public static AdItem fromResponse(NewsItem response) {
        if (response == null) {
            return null;
        }
        AdItem item = new AdItem();
        item.setTitle(response.getId());  // 适配为新闻的id
        item.setSource(response.getTitle());  // 适配为新闻的标题
        item.setImageUrl(response.getText());
        item.setDate(response.getImgUrl());
        item.setUrl(response.getDetailUrl());
        return item;
    }

}
