package app.main;

import androidx.appcompat.app.AppCompatActivity;

/** AppCompat base of the lock-screen style activities (the theme comes from the application). */
public abstract class ThemedActivity extends AppCompatActivity {
}
