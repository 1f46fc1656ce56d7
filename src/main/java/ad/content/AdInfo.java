package ad.content;

import androidx.annotation.NonNull;

/**
 * Plain holder for an ad's id, title, image URL, description and action URL, filled through the
 * nested Builder. Each Builder setter returns the builder so calls can be chained, and build
 * copies the builder's current values into a new AdInfo. Changing the builder afterwards therefore
 * does not affect an instance that was already built.
 */
public class AdInfo {

    public String adId;
    public String title;
    public String imageUrl;
    public String description;
    public String actionUrl;

    public String getTitle() {
        return title;
    }

    public String getAdId() {
        return adId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public static class Builder {
        public String adId;
        public String title;
        public String imageUrl;
        public String description;
        public String actionUrl;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setAdId(@NonNull String adId) {
            this.adId = adId;
            return this;
        }

        // 设置可选参数（链式调用）
        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        // 生成最终实例
        public AdInfo build() {
            // Each call returns a fresh instance, so one builder can produce several AdInfo
            // objects with different values.
            AdInfo adInfo = new AdInfo();
            adInfo.adId = this.adId;
            adInfo.title = this.title;
            adInfo.imageUrl = this.imageUrl;
            adInfo.description = this.description;
            adInfo.actionUrl = this.actionUrl;
            return adInfo;
        }
    }
}
