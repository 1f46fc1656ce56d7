package ad.sdk;

/**
 * Stand-in for the ad platform SDK, which no registry serves: its slot descriptions: view ads,
 * banners and interstitials.
 */
public class AdSlots {

    public static class ViewAd extends AdModels.Ad {
    }

    public static class ViewListAd extends AdModels.Ad {
    }

    public static class Banner extends AdModels.Ad {

        private Float value;

        private float width;

        private float height;

        private int index;

        private boolean preload;

        public static Banner create() {
            return new Banner();
        }

        public void setValue(Float value) {
            this.value = value;
        }

        public Float getValue() {
            return value;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setPreload(boolean preload) {
            this.preload = preload;
        }

        public boolean isPreload() {
            return preload;
        }
    }

    public static class Interval extends AdModels.Ad {

        private Float value;

        private boolean preload;

        boolean ready;

        public static Interval create() {
            return new Interval();
        }

        public void setValue(Float value) {
            this.value = value;
        }

        public Float getValue() {
            return value;
        }

        public void setPreload(boolean preload) {
            this.preload = preload;
        }

        public boolean isPreload() {
            return preload;
        }
    }
}
