package admodel;

/**
 * The DP SDK's ad settings model: the ad items configured for one code id.
 */
public class AdData {

    /** One configured ad: whether it may be used, its kind (B or C) and its value. */
    public static class AdItem {
        public static final int TYPE_B = 2;
        public static final int TYPE_C = 3;

        private final boolean available;
        private final int type;
        private final String value;

        public AdItem(boolean available, int type, String value) {
            this.available = available;
            this.type = type;
            this.value = value;
        }

        public boolean isAvailable() {
            return available;
        }

        public boolean isBType() {
            return type == TYPE_B;
        }

        public boolean isCType() {
            return type == TYPE_C;
        }

        public String getValue() {
            return value;
        }
    }
}
