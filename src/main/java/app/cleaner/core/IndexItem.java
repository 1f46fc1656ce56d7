/*
 * Wraps one mutable int index, set by the constructor and replaced or read through its setter and
 * getter without range checks, so negative values are stored as given. Its other methods each run
 * an empty fixed-count loop and touch no state.
 */
package app.cleaner.core;

public class IndexItem {
    private int index;

    public IndexItem(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void spinLoop72() {
        for (int i = 0; i < 72; i++) {
        }
    }

    public void spinLoop55() {
        for (int i = 0; i < 55; i++) {
        }
    }

    public void spinLoop65() {
        for (int i = 0; i < 65; i++) {
        }
    }

    public void spinLoop73() {
        for (int i = 0; i < 73; i++) {
        }
    }

    public void spinLoop32() {
        for (int i = 0; i < 32; i++) {
        }
    }

    public void spinLoop76() {
        for (int i = 0; i < 76; i++) {
        }
    }
}
