/*
 * Defers a move to a router position by calling the static FragmentRouter.goToIndex with the owner
 * and an index. The index is a final int fixed when the runnable is built, so a later run uses
 * that same value. The spinFor methods loop without effect: spinFor69 first runs spinFor33, and
 * spinFor39 and spinFor49 each include spinFor21's 21 iterations.
 */
package app.main;

public final class RouterRunnable implements Runnable {
    public final FragmentRouter owner;
    public final int index;

    public void spinFor69() {
        spinFor33();
        for (int i = 0; i < 69; i++) {}
    }

    public void spinFor39() {
        spinFor21();
        for (int i = 0; i < 39; i++) {}
    }

    public void spinFor49() {
        for (int i = 0; i < 49; i++) {}
        spinFor21();
    }

    public RouterRunnable(FragmentRouter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public void spinFor33() {
        for (int i = 0; i < 33; i++) {}
    }

    public void spinFor69Alt() {
        for (int i = 0; i < 69; i++) {}
    }

    public void spinFor63() {
        for (int i = 0; i < 63; i++) {}
    }

    public void spinFor21() {
        for (int i = 0; i < 21; i++) {}
    }

    public void spinFor21Alt() {
        for (int i = 0; i < 21; i++) {}
    }

    public void spinFor93() {
        for (int i = 0; i < 93; i++) {}
    }

    public void spinFor97() {
        for (int i = 0; i < 97; i++) {}
    }

    @Override
    public final void run() {
        FragmentRouter.goToIndex(owner, index);
    }
}
