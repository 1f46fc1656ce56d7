package ad.content;

import android.view.View;

import androidx.fragment.app.Fragment;

public class AdCallbacks {
   public interface ResultCallback {
        /**
         * 结果回调
         *
         * @param code    返回的状态码
         * @param msg     返回的消息
         * @param adInfo  返回的广告对象
         */
        void onResult(int code, String msg, AdItem adInfo);
    }
    public interface ContentListener {
        /**
         * 内容流页面被加载
         */
        void onPageEnter(int position);

        void onFragmentReady(Fragment fragment);

        void onError(int code, String message);

        /**
         * 小视频开始
         */
        void onVideoPlayStart(int position);

        /**
         * 小视频完成播放
         */
        void onVideoPlayCompleted(int position);
    }


    /**
     * 内容入口加载回调
     */
    public interface EntryCallback {
        /**
         * 内容入口加载成功回调
         */
        void onLoaded(View view);

        /**
         * 内容入口加载失败回调
         * @param code 错误码
         * @param message 错误的描述
         */
        void onError(int code, String message);
    }
}
