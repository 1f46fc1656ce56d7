package handler;

import com.bytedance.sdk.dp.proguard.net.HttpRequest;
import com.bytedance.sdk.dp.proguard.net.HttpResponse;

/** Answer of a form request as text, on the main looper. */
public abstract class StringCallback {

    public abstract void onFailure(HttpRequest request, int errorCode, String errorMsg, Throwable throwable);

    public abstract void onResponse(HttpRequest request, HttpResponse<String> response);
}
