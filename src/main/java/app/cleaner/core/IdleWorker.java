/*
 * Offers only methods that each run an empty loop a fixed number of times, keeping no state and
 * returning nothing.
 */
package app.cleaner.core;

public class IdleWorker {

    public void spinLoop54() {
        for (int i = 0; i < 54; i++) {
        }
    }

    public void spinLoop8() {
        for (int i = 0; i < 8; i++) {
        }
    }

    public void spinLoop52() {
        for (int i = 0; i < 52; i++) {
        }
    }
}
