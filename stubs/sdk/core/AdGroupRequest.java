/*
 * Holds the count, size, platform and ad id of a group load; the package-visible loadedCount lets
 * the same package's loader record how many items arrived.
 */
package sdk.core;

/**
 * Stand-in for the ad platform SDK, which no registry serves: its element (ad list) request: how
 * many ads of which platform and size.
 */
public class AdGroupRequest {

    public static class Params {

        private int count;

        private float width;

        private float height;

        private int platform;

        private String adId;

        int loadedCount;

        public static Params create() {
            return new Params();
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public int getPlatform() {
            return platform;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdId() {
            return adId;
        }

        public int getLoadedCount() {
            return loadedCount;
        }

        public boolean isCached() {
            return false;
        }
    }
}
