package com.bytedance.sdk.dp.proguard.presenter;

import androidx.annotation.Nullable;

/** Answer of a DP presenter request. */
public interface NativeCallback<T> {

    void onSuccess(T result);

    void onFailure(int code, String msg, @Nullable T result);
}
