/*
 * Screen contract for showing an app list and a CPU temperature.
 */
package app.cleaner.core;

import java.util.List;

public abstract interface CpuTempView
  extends ActivityView
{
  public abstract void refreshApps(List<MemoryAppItem> apps);
  
  public abstract void refreshCpuTemperature(double temperature);
}
