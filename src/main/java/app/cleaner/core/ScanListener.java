/*
 * Scan lifecycle callbacks like ScanGroupListener's, except that onFinish delivers a single
 * ScanItem list.
 */
package app.cleaner.core;

import java.util.ArrayList;

public abstract interface ScanListener {
  public abstract void onBegin();
  
  public abstract void onFinish(ArrayList<ScanItem> paramArrayList);
  
  public abstract void onProgress(ScanItem paramScanItem);
  
  public abstract void onCancel();
  
  public abstract void onOverTime();
}
