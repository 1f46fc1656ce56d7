package app.cleaner.core;

public interface RedPacketCountView extends BaseView{


    void reportTag();
    void getRedPacketCountSuccess(int mIntCount);

}
