package ad.sdk;

/**
 * Stand-in for the ad platform SDK, which no registry serves: its ad descriptions: the base of
 * every slot (platform and ad id) and a feed request.
 */
public class AdModels {

    public static class Ad {

        private int platform;

        private String adId;

        public int getPlatform() {
            return platform;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }
    }

    public static class Request extends Ad {

        private float startValue;

        private float endValue;

        private int adCount;

        private boolean firstPage;

        public static Request create() {
            return new Request();
        }

        public void setStartValue(float startValue) {
            this.startValue = startValue;
        }

        public void setEndValue(float endValue) {
            this.endValue = endValue;
        }

        public void setAdCount(int adCount) {
            this.adCount = adCount;
        }

        public int getAdCount() {
            return adCount;
        }

        public void setFirstPage(boolean firstPage) {
            this.firstPage = firstPage;
        }

        public boolean isFirstPage() {
            return firstPage;
        }
    }
}
