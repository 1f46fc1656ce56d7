/*
 * Closes an activity two seconds after a request, with logging and analytics. finishAfterDelay
 * picks the activity to close, refuses a missing target or the caller itself, and posts an
 * ActivityCloseTask. When that task runs, it routes back through closeActivity to
 * finishActivityNow.
 */
package app.main;

import android.app.Activity;

import text.Texts;

import logging.Logger;

public class ActivityCloser {



    /**
     * The first argument is only the caller, used to avoid closing itself. The activity that gets
     * closed is the one findTargetActivity resolves.
     */
    public static void finishAfterDelay(Activity activity, String closeType, Runnable finishCallback) {
        Logger.log(Texts.text(""));

        Activity target = findTargetActivity(
                Texts.text(""),
                Texts.text("")
        );

        if (target == null) {
            Logger.log(Texts.text(""));
            return;
        }

        // Skipping here means the caller never finishes itself through this delayed path, and
        // finishCallback is not run.
        if (activity == target) {
            Logger.log(Texts.text(""));
            return;
        }

        // The 2000 ms delay lets the current screen settle before the target is finished on the
        // main handler.
        MainHandler.postDelayed(new ActivityCloseTask(target, closeType, finishCallback), 2000L);
    }

    /**
     * Returns on the first name that Class.forName resolves, even if getActivityIfExist gives null
     * for it. Falls back to the top activity only when every name fails to load.
     */
    private static Activity findTargetActivity(String... classNames) {
        for (String className : classNames) {
            try {
                Class cls = Class.forName(className);
                return BaseSdkApplication.getInstance().getActivityIfExist(cls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return BaseSdkApplication.getInstance().getTopActivity();
    }

    /**
     * All three branches do the same work: finish the activity, record a close event with
     * closeType and run finishCallback when it is non-null. They differ only in the log text and
     * the second tracking value, which depend on whether the app is backgrounded, the activity is
     * on top, or neither.
     */
    private static void finishActivityNow(Activity activity, String closeType, Runnable finishCallback) {
        if (!BaseSdkApplication.getInstance().isAppForeground()) {
            Logger.log(Texts.text(""));
            Logger.logValue(Texts.text(""), activity.getClass().getName());
            Analytics.getInstance().trackClose(closeType, Texts.text(""));
            activity.finish();
            if (finishCallback != null) finishCallback.run();
            return;
        }
        if (BaseSdkApplication.getInstance().getTopActivity() == activity) {
            Logger.log(Texts.text(""));
            Analytics.getInstance().trackClose(closeType, Texts.text(""));
            activity.finish();
            if (finishCallback != null) finishCallback.run();
            return;
        }
        Logger.logValue(Texts.text(""), activity.getClass().getName());
        Analytics.getInstance().trackClose(closeType, Texts.text(""));
        activity.finish();
        if (finishCallback != null) finishCallback.run();
    }

    public static void closeActivity(Activity activity, String closeType, Runnable onCloseCallback) {
        finishActivityNow(activity, closeType, onCloseCallback);
    }
}
