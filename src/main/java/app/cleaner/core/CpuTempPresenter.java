package app.cleaner.core;

import com.trello.rxlifecycle4.android.a_2;
import com.trello.rxlifecycle4.b_2;

/**
 * initData loads nothing, so this presenter only passes the lifecycle provider to its base class.
 */
public class CpuTempPresenter extends BasePresenter2<ActivityView>
{
  public CpuTempPresenter(b_2<a_2> provider)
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
