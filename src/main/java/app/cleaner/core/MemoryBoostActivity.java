/*
 * Hosts the memory-boost page: it sets the header's title and click listener, and adds the list
 * fragment to its container on first creation.
 */
package app.cleaner.core;

import android.os.Bundle;
import android.view.View;
import app.main.RootActivity;
import com.abhandroiding.acctsz.R;

/**
 * Memory-boost screen: header and the {@link MemoryBoostFragment} list.
 */
public class MemoryBoostActivity extends RootActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_boost);
        HeaderView header = findViewById(R.id.memory_header);
        header.showHeader(R.string.memory_boost, this);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.memory_container, new MemoryBoostFragment())
                    .commit();
        }
    }

    @Override
    public void onClick(View v) {
        // Both the header's left button and its title close the screen.
        if (v.getId() == R.id.header_left || v.getId() == R.id.header_title) {
            finish();
        }
    }
}
