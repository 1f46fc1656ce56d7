/*
 * Contract for a unit of accessibility work tied to one target package: it is created with a
 * callback, fed AccessibilityEvents and posted notifications, can be stopped, and reports through
 * isEnable whether it is switched on.
 */
package app.cleaner.core;

import android.view.accessibility.AccessibilityEvent;

public interface AccessibilityJob {

    /**
     * @return 真正需要用到的包名
     */
    String getTargetPackageName();
    
    void onCreateJob(AccessibilityJobCallback accessibilityJobCallback);
    
    /**
     * 接收到需要处理的事件
     * @param event AccessibilityEvent
     */
    void onReceiveJob(AccessibilityEvent event);
    
    /**
     * 停止这个Job
     */
    void onStopJob();
    
    /**
     * 是否打开这个Job
     * @return boolean
     */
    boolean isEnable();

    void onNotificationPosted(PostedNotification paramPostedNotification);
    
}
