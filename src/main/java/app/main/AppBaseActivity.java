package app.main;

import androidx.appcompat.app.AppCompatActivity;

/** AppCompat base activity of ResumeTrackingActivity. */
public abstract class AppBaseActivity extends AppCompatActivity {
}
