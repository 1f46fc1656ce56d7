package com.bytedance.sdk.dp;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for the DP content SDK's public API (com.bytedance.sdk.dp), which no registry serves:
 * init keeps the config and reports success; the factory answers with plain widgets (blank
 * fragments) and no data, no network.
 */
public final class DPSdk {

    private static DPSdkConfig config;
    private static final IDPWidgetFactory FACTORY = new PlainFactory();

    private DPSdk() {
    }

    public static void init(Context context, DPSdkConfig sdkConfig) {
        config = sdkConfig;
        if (sdkConfig != null && sdkConfig.getInitListener() != null) {
            // The listener always hears success, and hears it before init returns; the SDK's
            // result can be false, so a caller's failure branch never runs against this stub.
            sdkConfig.getInitListener().onInitComplete(true);
        }
    }

    public static boolean isInited() {
        return config != null;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    private static final class PlainFactory implements IDPWidgetFactory {

        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return new DPPlainWidget();
        }

        @Override
        public IDPWidget createGrid(DPWidgetGridParams params) {
            return new DPPlainWidget();
        }

        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return new DPPlainWidget();
        }

        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return new DPPlainWidget();
        }

        @Override
        public void enterNewsDetail(DPWidgetNewsParams params, long groupId, String category) {
        }

        @Override
        public void loadNativeNews(DPWidgetNewsParams params, IDPNativeData.DPNativeDataListener listener) {
            if (listener != null) {
                listener.onDPNativeDataLoad(new java.util.ArrayList<IDPNativeData>());
            }
        }

        /**
         * This loader and the three card loaders below never call the callback, so neither
         * onSuccess nor onError arrives, unlike the SDK, which answers a card load through one of
         * them.
         */
        @Override
        public void loadSmallVideoCard(DPWidgetVideoCardParams params, Callback callback) {
        }

        @Override
        public void loadVideoCard(DPWidgetVideoCardParams params, Callback callback) {
        }

        @Override
        public void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback) {
        }

        @Override
        public void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, Callback callback) {
        }

        @Override
        public void notifyUserInfo(DPUser user) {
        }

        @Override
        public void pushNews(DPWidgetNewsParams params) {
        }

        @Override
        public void uploadLog(String category, String event, JSONObject params) {
        }
    }
}
