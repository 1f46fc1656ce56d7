/*
 * Holds two mutable values, a clickable flag and an integer picture size, each set by the
 * constructor and then read or replaced through its own getter and setter. No value is checked, so
 * a zero or negative size is stored as given. The other public methods each run an empty loop a
 * fixed number of times and neither read nor change either field.
 */
package app.cleaner.core;

public class PictureItem {
    private boolean clickable;
    private int pictureSize;

    public PictureItem(boolean clickable, int pictureSize) {
        this.clickable = clickable;
        this.pictureSize = pictureSize;
    }

    public int getPictureSize() {
        return pictureSize;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setPictureSize(int pictureSize) {
        this.pictureSize = pictureSize;
    }

    public void spinLoop43b() {
        for (int i = 0; i < 43; i++) {
        }
    }

    public void spinLoop67() {
        for (int i = 0; i < 67; i++) {
        }
    }

    public void spinLoop86() {
        for (int i = 0; i < 86; i++) {
        }
    }

    public void spinLoop11() {
        for (int i = 0; i < 11; i++) {
        }
    }

    public void spinLoop95() {
        for (int i = 0; i < 95; i++) {
        }
    }

    public void spinLoop23() {
        for (int i = 0; i < 23; i++) {
        }
    }

    public void spinLoop48() {
        for (int i = 0; i < 48; i++) {
        }
    }

    public void spinLoop38() {
        for (int i = 0; i < 38; i++) {
        }
    }
}
