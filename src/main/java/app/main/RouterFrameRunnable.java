/*
 * Defers a frame swap: run passes the router and the two FrameLayouts captured at construction to
 * the static FragmentRouter.swapFrames. The spinFor methods only count through empty loops. For
 * example, spinFor43 runs 43 iterations and then calls spinFor11. That runs 11, then spinFor54
 * (54, then 35 and 8), then spinFor43Alt (43).
 */
package app.main;

import android.widget.FrameLayout;

public final class RouterFrameRunnable implements Runnable {
    public final FragmentRouter owner;
    public final FrameLayout topFrame;
    public final FrameLayout bottomFrame;

    public void spinFor54() {
        for (int i = 0; i < 54; i++) {}
        spinFor35();
        spinFor8();
    }

    public void spinFor11() {
        for (int i = 0; i < 11; i++) {}
        spinFor54();
        spinFor43Alt();
    }

    public void spinFor43() {
        for (int i = 0; i < 43; i++) {}
        spinFor11();
    }

    public RouterFrameRunnable(FragmentRouter owner, FrameLayout topFrame, FrameLayout bottomFrame) {
        this.owner = owner;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
    }

    public void spinFor82() {
        for (int i = 0; i < 82; i++) {}
    }

    public void spinFor43Alt() {
        for (int i = 0; i < 43; i++) {}
    }

    public void spinFor8() {
        for (int i = 0; i < 8; i++) {}
    }

    public void spinFor67() {
        for (int i = 0; i < 67; i++) {}
    }

    public void spinFor35() {
        for (int i = 0; i < 35; i++) {}
    }

    @Override
    public final void run() {
        FragmentRouter.swapFrames(owner, topFrame, bottomFrame);
    }
}
