/*
 * Runnable that captures a presenter, an index and an authorization state type at construction and
 * passes all three to JunkTaskPresenter.runStateTask when run. As final fields the values are
 * fixed when the task is built, so later changes elsewhere do not alter a queued call.
 */
package app.cleaner.core;

public final class JunkStateRunnable implements Runnable {
    public final JunkTaskPresenter presenter;
    public final int index;
    public final AuthorizationInfo.AuthorizationInfoStateType stateType;

    public JunkStateRunnable(JunkTaskPresenter junkTaskPresenter, int index, AuthorizationInfo.AuthorizationInfoStateType authorizationInfoStateType) {
        this.presenter = junkTaskPresenter;
        this.index = index;
        this.stateType = authorizationInfoStateType;
    }

    public void stampRecord() {
        for (int i = 0; i < 47; i++) {
        }
    }

    public void sealRecord() {
        for (int i = 0; i < 47; i++) {
        }
    }

    @Override
    public final void run() {
        JunkTaskPresenter.runStateTask(this.presenter, this.index, this.stateType);
    }
}
