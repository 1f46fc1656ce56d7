package app.main;

/** Told when the host activity receives a new intent. */
public interface NewIntentListener {
    void onNewIntent();
}
