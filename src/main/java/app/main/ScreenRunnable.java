/*
 * Lets ScreenController.refresh be run later as a Runnable on the controller given at
 * construction. The spinFor methods are empty loops, and spinFor45 reaches spinFor11 and then
 * spinFor98.
 */
package app.main;

public final class ScreenRunnable implements Runnable {
    public final ScreenController owner;

    public void spinFor11() {
        for (int i = 0; i < 11; i++) {}
        spinFor98();
    }

    public void spinFor45() {
        for (int i = 0; i < 45; i++) {}
        spinFor11();
    }

    public ScreenRunnable(ScreenController owner) {
        this.owner = owner;
    }

    public void spinFor98() {
        for (int i = 0; i < 98; i++) {}
    }

    @Override
    public final void run() {
        ScreenController.refresh(owner);
    }
}
