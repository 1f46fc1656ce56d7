package adsdk.api;

import ad.sdk.AdSlots;

/**
 * Stand-in for the ad platform SDK, which no registry serves: its native ad request (a view ad).
 */
public class AdRequests {

    public static class NativeRequest extends AdSlots.ViewAd {

        private float width;

        private float height;

        private Object option;

        private boolean global;

        private Float price;

        public static NativeRequest create() {
            return new NativeRequest();
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setOption(Object option) {
            this.option = option;
        }

        public void setGlobal(boolean global) {
            this.global = global;
        }

        public boolean isGlobal() {
            return global;
        }

        public Float getPrice() {
            return price;
        }
    }
}
