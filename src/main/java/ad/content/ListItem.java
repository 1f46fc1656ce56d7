package ad.content;

import com.google.gson.annotations.SerializedName;

/**
 * Item with an id and a position. Gson fills itemId from the JSON key "id", while the position is
 * set separately through its setter.
 */
public class ListItem {

    @SerializedName(value = "id")
    public String itemId;

    public int position;


    public String getItemId() {
        return itemId;
    }


    public void setPosition(int p) {
        position = p;
    }


    public void setItemId(String id) {
        itemId = id;
    }



    public int getPosition() {
        return position;
    }

}
