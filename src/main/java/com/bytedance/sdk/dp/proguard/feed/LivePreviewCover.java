/*
 * Wraps a live-stream preview cover view that is created and driven entirely through reflection,
 * so the live classes need not be present at compile time. getView creates the view lazily, show
 * starts the stream once and then signals onShow, and release stops it. destroy also drops the
 * held context, item and view. Every reflective failure is swallowed, leaving a null view and
 * calls that do nothing.
 */
package com.bytedance.sdk.dp.proguard.feed;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import model.NewsItem;
import com.bytedance.sdk.dp.proguard.misc.ReflectionHelper;
import com.bytedance.sdk.dp.proguard.session.AppContext;

public class LivePreviewCover {
    private Context context;
    private NewsItem item;
    private Object coverView;
    private boolean streaming = false;

    private LivePreviewCover(Context context, NewsItem item) {
        this.context = context;
        this.item = item;
    }

    public static LivePreviewCover create(Context context, NewsItem item) {
        return new LivePreviewCover(context, item);
    }

    private Context getContextOrDefault() {
        return context == null ? AppContext.getContext() : context;
    }

    // creates the cover view through ILiveService
    private Object makeCoverView() {
        try {
            Object liveService = getLiveService();
            // Resolves makePreviewCoverView on the service interface and invokes it on the
            // instance from getLiveService; any failure, including absent classes, yields null.
            return ReflectionHelper.forName("com.bytedance.android.livesdkapi.service.ILiveService")
                    .method("makePreviewCoverView", Context.class)
                    .invoke(liveService, getContextOrDefault());
        } catch (Throwable e) {
        }
        return null;
    }

    private Object getLiveService() throws ReflectionHelper.ReflectionException {
        return ReflectionHelper.forName("com.bytedance.android.livesdk.TTLiveSDKContext")
                .method("getLiveService")
                .invokeStatic();
    }

    @Nullable
    public View getView() {
        if (coverView == null) {
            streaming = false;
            // A new view has not streamed yet, hence the reset above; if creation fails, coverView
            // stays null and the next call tries again.
            coverView = makeCoverView();
        }
        if (coverView instanceof View) {
            return (View) coverView;
        } else {
            return null;
        }
    }

    public void startStream() {
        // filter duplicate calls
        if (streaming) {
            return;
        }

        try {
            ReflectionHelper.forName("com.bytedance.android.livesdkapi.roomplayer.ILivePreviewCoverView")
                    .method("stream", String.class)
                    .invoke(coverView, item.getLiveData().toString());

            // Set only after the call succeeds, so a failed attempt, for instance with a null item
            // after destroy, is retried on the next show.
            streaming = true;
        } catch (Throwable e) {
        }
    }

    public void show() {
        startStream();

        try {
            ReflectionHelper.forName("com.bytedance.android.livesdkapi.roomplayer.ILivePreviewCoverView")
                    .method("onShow")
                    .invoke(coverView);
        } catch (Throwable e) {
        }
    }

    public void release() {
        try {
            ReflectionHelper.forName("com.bytedance.android.livesdkapi.roomplayer.ILivePreviewCoverView")
                    .method("release")
                    .invoke(coverView);

            streaming = false;
        } catch (Throwable e) {
        }
    }

    public void destroy() {
        // Releases while coverView is still set, before the references are cleared.
        release();
        context = null;
        item = null;
        streaming = false;
        coverView = null;
    }
}
