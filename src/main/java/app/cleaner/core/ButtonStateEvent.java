package app.cleaner.core;

/** State of a screen's delete button: enabled, or enabled while an animation updates. */
public class ButtonStateEvent {
    private final boolean animalUpdate;
    private final boolean enable;

    public ButtonStateEvent(boolean animalUpdate, boolean enable) {
        this.animalUpdate = animalUpdate;
        this.enable = enable;
    }

    public boolean isAnimalUpdate() {
        return animalUpdate;
    }

    public boolean isEnable() {
        return enable;
    }
}
