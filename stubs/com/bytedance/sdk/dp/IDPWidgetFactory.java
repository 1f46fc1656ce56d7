package com.bytedance.sdk.dp;

import org.json.JSONObject;

/**
 * Stand-in for the DP content SDK's public API (com.bytedance.sdk.dp), which no registry serves:
 * the widget factory.
 */
public interface IDPWidgetFactory {

    IDPWidget createDraw(DPWidgetDrawParams params);

    IDPWidget createGrid(DPWidgetGridParams params);

    IDPWidget createNewsOneTab(DPWidgetNewsParams params);

    IDPWidget createNewsTabs(DPWidgetNewsParams params);

    void enterNewsDetail(DPWidgetNewsParams params, long groupId, String category);

    void loadNativeNews(DPWidgetNewsParams params, IDPNativeData.DPNativeDataListener listener);

    void loadSmallVideoCard(DPWidgetVideoCardParams params, Callback callback);

    void loadVideoCard(DPWidgetVideoCardParams params, Callback callback);

    void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback);

    void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, Callback callback);

    void notifyUserInfo(DPUser user);

    void pushNews(DPWidgetNewsParams params);

    void uploadLog(String category, String event, JSONObject params);

    interface Callback {
        void onError(int code, String msg);

        void onSuccess(Object data);
    }
}
