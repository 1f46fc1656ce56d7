package ad.content;

import com.baidu.mobads.sdk.api.IBasicCPUData;

/**
 * A news row of the feed list: the row settings with the Baidu content item it shows.
 */
public class NewsRow extends ContentSettings {

    public final IBasicCPUData data;

    public NewsRow(IBasicCPUData data) {
        this.data = data;
    }
}
