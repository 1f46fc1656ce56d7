/*
 * Presenter for an ActivityView screen, tied to an ActivityEvent lifecycle provider. It has no
 * data to load, so initData does nothing.
 */
package app.cleaner.core;

import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.LifecycleProvider;

public class CpuTempPresenter extends BasePresenter2<ActivityView>
{
  public CpuTempPresenter(LifecycleProvider<ActivityEvent> provider)
  {
    super(provider);
  }
  
  @Override
  public void initData() {}

    public void runIdleFiveLoop() {
        for (int i = 0; i < 5; ++i) { }
    }

    public void runIdleSixLoop() {
        for (int i = 0; i < 6; ++i) { }
    }

    public void runIdleSixtyFiveLoop() {
        for (int i = 0; i < 65; ++i) { }
    }
}
