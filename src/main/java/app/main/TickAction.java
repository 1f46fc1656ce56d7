package app.main;

import androidx.fragment.app.FragmentActivity;

import rx.Consumer;

/** Runs one countdown tick (shows the count) on the activity's UI thread. */
final class TickAction implements Consumer<FragmentActivity> {

    private final CountdownTask task;

    TickAction(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void accept(FragmentActivity activity) {
        CountdownTask.runOnUiShowCountStatic(task, activity);
    }
}
