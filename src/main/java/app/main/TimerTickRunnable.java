/*
 * Performs one timer tick per run by calling the static TimerController.tickTimer on its stored
 * controller. spinFor66 runs spinFor65's loop before its own.
 */
package app.main;

public final class TimerTickRunnable implements Runnable {
    public final TimerController owner;

    public void spinFor65() {
        for (int i = 0; i < 65; i++) {}
    }

    public void spinFor66() {
        spinFor65();
        for (int i = 0; i < 66; i++) {}
    }

    public TimerTickRunnable(TimerController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TimerController.tickTimer(owner);
    }
}
