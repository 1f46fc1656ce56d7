package adsdk.api;

/**
 * Stand-in for the ad platform SDK, which no registry serves: its full-screen video and reward
 * video descriptions.
 */
public class AdModels {

    public static class FullScreenVideo extends ad.sdk.AdModels.Ad {

        private Float price;

        private boolean enabled;

        boolean ready;

        AdListeners.FullScreenVideoListener listener;

        public static FullScreenVideo create() {
            return new FullScreenVideo();
        }

        public void setCodeId(String codeId) {
            setAdId(codeId);
        }

        public String getCodeId() {
            return getAdId();
        }

        public void setPrice(Float price) {
            this.price = price;
        }

        public Float getPrice() {
            return price;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static class RewardVideo extends ad.sdk.AdModels.Ad {

        private Float price;

        private String userId;

        boolean ready;

        AdListeners.RewardVideoListener listener;

        public static RewardVideo create() {
            return new RewardVideo();
        }

        public void setCodeId(String codeId) {
            setAdId(codeId);
        }

        public String getCodeId() {
            return getAdId();
        }

        public void setPrice(Float price) {
            this.price = price;
        }

        public Float getPrice() {
            return price;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
