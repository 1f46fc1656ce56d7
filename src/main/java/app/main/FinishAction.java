package app.main;

import androidx.fragment.app.FragmentActivity;

import rx.Consumer;

/** Runs the countdown's end (shows the close button) on the activity's UI thread. */
final class FinishAction implements Consumer<FragmentActivity> {

    private final CountdownTask task;

    FinishAction(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void accept(FragmentActivity activity) {
        CountdownTask.runOnUiHideCountStatic(task, activity);
    }
}
