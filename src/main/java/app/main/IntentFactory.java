package app.main;

import android.content.Intent;

public class IntentFactory {
    public static Intent newIntent() {
        return new Intent();
    }

    public void spinFor30() {
        for (int i = 0; i < 30; i++) {}
    }

    public void spinFor46() {
        for (int i = 0; i < 46; i++) {}
    }

    public void spinFor13() {
        for (int i = 0; i < 13; i++) {}
    }
}
