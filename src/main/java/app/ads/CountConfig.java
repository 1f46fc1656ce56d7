/*
 * Gson-mapped config item that adds an integer read from the JSON count key to AdItem.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

public class CountConfig extends AdItem {

    @SerializedName("count")
    public int count;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
