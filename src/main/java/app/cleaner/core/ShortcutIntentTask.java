/*
 * Runnable that acts on a launch Intent for HomeFragment: it reads a shortcut name from the
 * Intent's extras, starts the matching feature through the fragment or its presenter, logs
 * analytics, and then overwrites one extra. Every extra key comes from StringCipher.decrypt. All
 * of this is skipped when the fragment has no activity or the name is empty. Any exception thrown
 * during run is caught and printed.
 */
package app.cleaner.core;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import java.util.HashMap;

class ShortcutIntentTask implements Runnable {

    public final HomeFragment fragment;
    public final Intent intent;

    public ShortcutIntentTask(final HomeFragment fragment, final Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            // Stops when the fragment is detached, since the steps below pass its activity to
            // Analytics.
            if (fragment.getActivity() == null) {
                return;
            }

            final String shortCutName = intent.getStringExtra(StringCipher.decrypt(""));
            if (TextUtils.isEmpty(shortCutName)) {
                return;
            }
            final String activityName = intent.getStringExtra(StringCipher.decrypt(""));
            final String sourceTag = intent.getStringExtra(StringCipher.decrypt(""));
            // The names are compared in order and at most one branch runs; a name that matches
            // none still reaches the analytics step below.
            if (shortCutName.equals(StringCipher.decrypt(""))
                    || shortCutName.equals(StringCipher.decrypt(""))
                    || shortCutName.equals(StringCipher.decrypt(""))
                    || shortCutName.equals(StringCipher.decrypt(""))) {
                fragment.mPresenter.startPermissionRepairActivity(sourceTag);
            } else if (shortCutName.equals(StringCipher.decrypt(""))) { //cpu
                fragment.startCpuCoolerForResult(sourceTag, true);
            } else if (shortCutName.equals(StringCipher.decrypt(""))) { //cpu
                fragment.startCpuCoolerForResult(sourceTag, true);
            } else if (shortCutName.equals(StringCipher.decrypt(""))) {
                fragment.startNetworkOptimizationForResult(sourceTag);
            } else if (shortCutName.equals(StringCipher.decrypt(""))) {
                // A non-zero size replaces the fragment's stored rubbish size; zero, which is also
                // the default when the extra is missing, keeps the old value.
                final long size = intent.getLongExtra(StringCipher.decrypt(""), 0);
                if (size != 0) {
                    fragment.mRubbishSize = size;
                }
                // Handler() binds to the current thread's Looper, so run must execute on a thread
                // that has one; the start call fires 800 ms later.
                final Handler handler = new Handler();
                handler.postDelayed(() -> {
                    // The extra is read again when the delayed task runs, after run has returned
                    // and after the extra update at its end, and falls back to the fragment's
                    // rubbish size at that moment. Exceptions thrown here are outside the try
                    // block.
                    fragment.startRubbishForResult(sourceTag, true,
                            intent.getLongExtra(StringCipher.decrypt(""), fragment.mRubbishSize));
                }, 800);
            } else if (shortCutName.equals(StringCipher.decrypt(""))// 内存
                    || shortCutName.equals(StringCipher.decrypt(""))) {
                // Memory: a non-zero count goes to the presenter before the memory screen starts;
                // zero skips that update.
                final int memorySize = intent.getIntExtra(StringCipher.decrypt(""), 0);
                if (memorySize != 0) {
                    fragment.mPresenter.setMemorySize(memorySize);
                }
                fragment.startMemoryForResult(sourceTag, true);
            } else if (shortCutName.equals(StringCipher.decrypt(""))) {
                fragment.startWXForResult(sourceTag);// 微信专清
            } else if (shortCutName.equals(StringCipher.decrypt(""))) {
                fragment.startQQForForResult(sourceTag);// QQ瘦身
            } else if (shortCutName.equals(StringCipher.decrypt(""))) {
                final int cleanCount = intent.getIntExtra(StringCipher.decrypt(""), 0);
                final String content = intent.getStringExtra(StringCipher.decrypt(""));
                final HashMap<String, String> datas = new HashMap<>();
                // The count is stored as a decimal string, for example 5 becomes "5".
                datas.put(StringCipher.decrypt(""), cleanCount + "");
                datas.put(StringCipher.decrypt(""), content);
                datas.put(StringCipher.decrypt(""), activityName);
                Analytics.onTag(fragment.getActivity(), 160003, datas);

                // The whole extras Bundle is passed on to the web activity.
                fragment.mPresenter.startWebActivity(intent.getExtras());
            } else if (shortCutName.equals(StringCipher.decrypt(""))) {
                fragment.mPresenter.startVideoActivity();
            } else if (shortCutName.equals(StringCipher.decrypt(""))) {
                fragment.startShortVideoForResult(sourceTag); // 小视频推荐
            } else if (shortCutName.equals(StringCipher.decrypt(""))) { //耗电优化
                fragment.startBatterySaverForResult(sourceTag, true);
            }

            // 处理直接进入到小工具
            if (fragment.getActivity() != null && !TextUtils.isEmpty(activityName)) {
                final HashMap<String, String> params = new HashMap<>(2);
                params.put(StringCipher.decrypt(""), activityName);
                params.put(StringCipher.decrypt(""), sourceTag);
                Analytics.onTag(fragment.getActivity(), 107007, params);
            }

            // Writes an empty string over one extra, so the Intent keeps that key with no content;
            // this runs only when no earlier step threw.
            intent.putExtra(StringCipher.decrypt(""), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
