/*
 * Presenter for the speed result screen. initData does nothing, and the only value it supplies is
 * a number from RandomUtils.getRandom(3, 15).
 */
package app.cleaner.core;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.android.ActivityEvent;

public class SpeedResultPresenter extends BasePresenter2<ActivityView> {
    public SpeedResultPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void initData() {
    }

    public void idleWarmup() {
        for (int i = 0; i < 65; i++) {}
    }

    public void idleCooldown() {
        for (int r = 0; r < 72; r++) {}
    }

    public int getSpeedResultNum() {
        return RandomUtils.getRandom(3, 15);
    }
}
