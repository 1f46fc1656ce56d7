/*
 * Pairs a file path with a mutable selected flag, both set in the constructor and changeable later
 * through setters.
 */
package app.cleaner.core;

public class SelectableFile {
    private String path;
    private boolean isSelected;

    /**
     * Neither argument is checked, so a null path is stored exactly as given.
     */
    public SelectableFile(String path, boolean isSelected) {
        this.path = path;
        this.isSelected = isSelected;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Writes the flag only; no listener or other field is updated.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void idleOne() {
        for (int i = 0; i < 73; i++) {
        }
    }

    public void idleTwo() {
        for (int i = 0; i < 28; i++) {
        }
    }

    public void idleThree() {
        for (int i = 0; i < 35; i++) {
        }
    }

    public void idleFour() {
        for (int i = 0; i < 23; i++) {
        }
    }

    public void idleFive() {
        for (int i = 0; i < 67; i++) {
        }
    }
}
