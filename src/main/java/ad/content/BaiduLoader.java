package ad.content;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.UUID;

import util.ClassUtils;
import log.Logger;

/**
 * Wraps Baidu's NativeCPUManager for news content. init first checks that the Baidu SDK is on the
 * classpath. It then reuses a custom user id from the cache prefs, or generates one, builds the
 * manager with the cached app id, sets request parameters and a 5000 ms timeout, and requests the
 * first batch through requestAd. requestAd works only after init, and clear drops the manager so
 * that later requests only log.
 */
public class BaiduLoader {

    private boolean isBaiduSupported() {
        try {
            // This is a reflection lookup; a missing class is caught below and reported as
            // unsupported.
            return ClassUtils.findClass("com.baidu.mobads.sdk.api.BDAdConfig") != null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }

    public void clear(){
        cpuManager=null;
    }

    public NativeCPUManager cpuManager;
    /**
     * 加载广告，需先调用 init
     *
     * @param adseqId 广告序列
     * @param adseqNum 内容频道 ID
     */
    public void requestAd(int adseqId, int adseqNum) {
        if (cpuManager == null) {
            Logger.d("BDNewsContent", "please load first");
            return;
        }
        cpuManager.loadAd(adseqId,adseqNum,true);
    }

    public void init(Activity activity, int adseqNum,
                     NativeCPUManager.CPUAdListener cpuAdListener) {
        if (!isBaiduSupported()) {
            if (cpuAdListener != null) {
                // An unsupported platform is reported through the listener's onAdError with code
                // Integer.MIN_VALUE, and no manager is created.
                cpuAdListener.onAdError("This platform is not supported", Integer.MIN_VALUE);
            }
            return;
        }

        String customUserId;
        //自定义的用户ID，未缓存时随机生成并保存

        customUserId = ContentPrefs.getInstance(activity).getCachePrefs().getCustomUserId();
        if(TextUtils.isEmpty(customUserId)){
            // A UUID without hyphens has 32 hex characters, and only the first 16 are kept. The id
            // is saved so that later inits reuse the same user id.
            customUserId = UUID.randomUUID().toString().replace("-", "").substring(0,16);
            ContentPrefs.getInstance(activity).getCachePrefs().setCustomUserId(customUserId);
        }
        String appSid = ContentPrefs.getInstance(activity).getCachePrefs().getAppId();
        Logger.i("BDNewsContent", "init appId: " + appSid);

        //初始化NativeCPUManager类
        cpuManager = new NativeCPUManager(
                activity, appSid, cpuAdListener);

        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();

        builder.setDownloadAppConfirmPolicy(2);
        builder.setCustomUserId(customUserId);

        cpuManager.setRequestParameter(builder.build());

        //设置请求超时时间
        cpuManager.setRequestTimeoutMillis(5000);
        // The load is issued right away, so init both configures the manager and starts the first
        // request.
        requestAd(1, adseqNum);
    }

    public void stop() {

    }
}
