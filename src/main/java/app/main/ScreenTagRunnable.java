/*
 * Carries a controller and a string key so that run can later call the static
 * ScreenController.selectScreen with both. The key is stored as given, so a null key is passed on
 * as null. The spinFor methods only count in empty loops, and spinFor36 and spinFor90 both finish
 * through spinFor81.
 */
package app.main;

public final class ScreenTagRunnable implements Runnable {
    public final ScreenController owner;
    public final String key;

    public void spinFor36() {
        for (int i = 0; i < 36; i++) {}
        spinFor81();
    }

    public void spinFor90() {
        for (int i = 0; i < 90; i++) {}
        spinFor81();
    }

    public ScreenTagRunnable(ScreenController owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    public void spinFor53() {
        for (int i = 0; i < 53; i++) {}
    }

    public void spinFor18() {
        for (int i = 0; i < 18; i++) {}
    }

    public void spinFor76() {
        for (int i = 0; i < 76; i++) {}
    }

    public void spinFor95() {
        for (int i = 0; i < 95; i++) {}
    }

    public void spinFor81() {
        for (int i = 0; i < 81; i++) {}
    }

    @Override
    public final void run() {
        ScreenController.selectScreen(owner, key);
    }
}
