package ad.content;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import util.NetworkUtils;
import util.ScreenUtils;

/**
 * Loads a Kuaishou entry element sized to the screen width. It checks the network first, then
 * parses nativeId as a long (non-numeric ids throw), then checks that the SDK's load manager
 * exists. Finally it hands off to an EntryLoadCallback that carries the activity and
 * contentPageKey.
 */
public class NativeEntryLoader {
    public void loadEntry(Activity activity, String contentPageKey, String nativeId, AdCallbacks.EntryCallback listener) {
        // Without a network the listener gets "no network" with code Integer.MIN_VALUE, and
        // nothing is parsed or loaded.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "no network");
            }
            return;
        }

        // 1.创建快手场景对象
        KsScene scene = new KsScene.Builder(Long.parseLong(nativeId)).build();

        // 2.设置入口对象的宽度
        scene.setWidth(ScreenUtils.getScreenWidth(activity));

        // 3.加载入口
        if (KsAdSDK.getLoadManager() == null) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "sdk not initialized");
            }
            return;
        }
        // The load manager is fetched again here; the null check above protects this call.
        KsAdSDK.getLoadManager().loadEntryElement(scene, new EntryLoadCallback(this,listener,activity,contentPageKey));
    }


}
