/*
 * Exposes a posted notification's source package name and its Notification object.
 */
package app.cleaner.core;

import android.app.Notification;

public interface PostedNotification {
  public String getPackageName();
  
  public Notification getNotification();
}
