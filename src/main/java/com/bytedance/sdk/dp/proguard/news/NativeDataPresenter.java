/*
 * Fetches one batch of news for a channel and hands it to the SDK caller as IDPNativeData. The
 * request carries the params' category and scene with source "sdk_api". On success each NewsItem
 * is wrapped in a NativeData tagged with the requested category. Failures are forwarded to the
 * listener as code and message.
 */
package com.bytedance.sdk.dp.proguard.news;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.proguard.api.ErrorMessages;
import com.bytedance.sdk.dp.proguard.api.NativeCallback;
import com.bytedance.sdk.dp.proguard.api.NativePresenterHub;
import com.bytedance.sdk.dp.proguard.interact.NewsRequestBuilder;
import com.bytedance.sdk.dp.proguard.misc.DPLog;

import model.NewsItem;

import entity.CommentListResult;

import java.util.ArrayList;
import java.util.List;

class NativeDataPresenter {

    /**
     * Set before the request is sent and cleared in onError and after a non-empty success; while
     * set, loadData returns without any callback.
     */
    private boolean loading;

    public NativeDataPresenter() {
        this.loading = false;
    }

    public void loadData(IDPNativeData.DPNativeDataListener listener, final DPWidgetNewsParams params) {
        // With a null listener or params the call only logs, so the caller receives no callback at
        // all.
        if (listener == null || params == null) {
            DPLog.debug("NativePresenter", "NativeDataListener is null or params is null");
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        NativePresenterHub newsService = NativePresenterHub.getInstance();
        final IDPNativeData.DPNativeDataListener dataListener = listener;
        newsService.requestNews(new NativeCallback<CommentListResult>() {
            @Override
            public void onSuccess(CommentListResult response) {
                List<NewsItem> feedList = response.getFeedList();
                DPLog.debug("NativePresenter", "native data response: " + feedList.size());
                // An empty batch is reported through onDPError as code -3 with the message that
                // ErrorMessages gives for that code.
                if (feedList.size() == 0) {
                    dataListener.onDPError(-3, ErrorMessages.getMessage(-3));
                } else {
                    loading = false;
                    List<IDPNativeData> dataList = new ArrayList<>(feedList.size());
                    for (NewsItem feed : feedList) {
                        // Every item gets params.mChannelCategory, the same category sent in the
                        // request, so the click handler can restore it later.
                        IDPNativeData data = wrapData(feed, params.mChannelCategory);
                        dataList.add(data);
                    }
                    dataListener.onDPNativeDataLoad(dataList);
                }
            }

            @Override
            public void onError(int code, String msg, @Nullable CommentListResult result) {
                DPLog.debug("NativePresenter", "native data error: " + code + ", " + msg);
                loading = false;
                dataListener.onDPError(code, msg);
            }
        }, NewsRequestBuilder.create().
                setCategory(params.mChannelCategory).
                setSource("sdk_api").
                setScene(params.mScene));
    }

    private IDPNativeData wrapData(NewsItem feed, String category) {
        NativeData data = new NativeData(feed, category);
        return data;
    }
}
