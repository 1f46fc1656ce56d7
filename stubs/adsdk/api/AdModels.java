package adsdk.api;

/**
 * Stand-in for the ad platform SDK, which no registry serves: its full-screen video and reward
 * video descriptions.
 */
public class AdModels {

    /** What both videos hold: the code id (the ad id), the price and whether it is ready to show. */
    public static class Video extends ad.sdk.AdModels.Ad {

        private Float price;

        boolean ready;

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
    }

    public static class FullScreenVideo extends Video {

        private boolean enabled;

        AdListeners.FullScreenVideoListener listener;

        public static FullScreenVideo create() {
            return new FullScreenVideo();
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static class RewardVideo extends Video {

        private String userId;

        AdListeners.RewardVideoListener listener;

        public static RewardVideo create() {
            return new RewardVideo();
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
