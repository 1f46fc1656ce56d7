/*
 * Defers starting a timer: run calls the static TimerController.startTimer on the controller given
 * at construction. The spinFor methods run empty loops. For instance, spinFor42 counts 42, then 99
 * through spinFor99, then 75 through spinFor75.
 */
package app.main;

public final class TimerStartRunnable implements Runnable {
    public final TimerController owner;

    public void spinFor73() {
        for (int i = 0; i < 73; i++) {}
        spinFor99();
    }

    public void spinFor39() {
        for (int i = 0; i < 39; i++) {}
        spinFor91();
    }

    public void spinFor42() {
        for (int i = 0; i < 42; i++) {}
        spinFor99();
        spinFor75();
    }

    public TimerStartRunnable(TimerController owner) {
        this.owner = owner;
    }

    public void spinFor75() {
        for (int i = 0; i < 75; i++) {}
    }

    public void spinFor99() {
        for (int i = 0; i < 99; i++) {}
    }

    public void spinFor91() {
        for (int i = 0; i < 91; i++) {}
    }

    @Override
    public final void run() {
        TimerController.startTimer(owner);
    }
}
