/*
 * Scan lifecycle callbacks: begin, per-item progress, cancel and timeout, plus a finish that
 * delivers four separate ScanItem lists.
 */
package app.cleaner.core;

import java.util.ArrayList;

public abstract interface ScanGroupListener {
  public abstract void onBegin();
  
  public abstract void onFinish(ArrayList<ScanItem> paramArrayList1, ArrayList<ScanItem> paramArrayList2, ArrayList<ScanItem> paramArrayList3, ArrayList<ScanItem> paramArrayList4);
  
  public abstract void onProgress(ScanItem paramScanItem);
  
  public abstract void onCancel();
  
  public abstract void onOverTime();
}
