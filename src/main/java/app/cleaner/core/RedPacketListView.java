/*
 * View contract notified when red packets load and when one or all of them are deleted.
 */
package app.cleaner.core;

import java.util.List;

public interface RedPacketListView extends ActivityView {
    void loadRedPacketsSuccess(List<RedPacket> redPackets);
    void deleteAllSuccess();
    void deleteOneRedPacketSuccess();

}
