/*
 * Screen contract for showing memory app items and their total size.
 */
package app.cleaner.core;

import java.util.List;

public interface MemoryView
  extends ActivityView
{
  void refreshApps(List<MemoryAppItem> apps);
  
  void refreshTotalSize(long totalSize);
}
