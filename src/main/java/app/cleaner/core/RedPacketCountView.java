/*
 * View contract for reporting a tag and receiving the red packet count once it has been loaded.
 */
package app.cleaner.core;

public interface RedPacketCountView extends ActivityView {


    void reportTag();
    void getRedPacketCountSuccess(int mIntCount);

}
