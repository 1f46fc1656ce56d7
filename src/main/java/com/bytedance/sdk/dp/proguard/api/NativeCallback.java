package com.bytedance.sdk.dp.proguard.api;

import androidx.annotation.Nullable;

/** Answer of a DP server request: the parsed result, or an error code with the result if one was read. */
public interface NativeCallback<T> {

    void onSuccess(T result);

    void onError(int code, String msg, @Nullable T result);
}
