package app.main;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities.
 */
public abstract class RootActivity extends AppCompatActivity {
}
