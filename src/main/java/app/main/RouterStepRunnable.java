/*
 * Wraps one FragmentRouter.FragmentRouterStep so it can be used as a Runnable; run passes that
 * step to the static FragmentRouterStep.execute. The spinFor methods are standalone empty loops.
 */
package app.main;

public final class RouterStepRunnable implements Runnable {
    public final FragmentRouter.FragmentRouterStep holder;

    public RouterStepRunnable(FragmentRouter.FragmentRouterStep holder) {
        this.holder = holder;
    }

    public void spinFor92() {
        for (int i = 0; i < 92; i++) {}
    }

    public void spinFor45() {
        for (int i = 0; i < 45; i++) {}
    }

    public void spinFor5() {
        for (int i = 0; i < 5; i++) {}
    }

    @Override
    public final void run() {
        FragmentRouter.FragmentRouterStep.execute(holder);
    }
}
