package app.ads;

import app.json.JsonKey;

/**
 * AdItem with a count read from the count JSON key; it stays 0 unless set.
 */
public class CountConfig extends AdItem {

    @JsonKey("count")
    public int count;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
