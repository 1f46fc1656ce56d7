/*
 * Gson model of a JSON object whose ids array becomes a list of strings; the list is null when the
 * field is absent.
 */
package ad.content;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class NewsIdList {

    @SerializedName("ids")
    public List<String> ids;

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
