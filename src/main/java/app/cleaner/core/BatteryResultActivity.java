/*
 * Hosts the battery-saver flow in one container. BatteryCleanFragment comes first, with the
 * intent's extras as its arguments. showResultFragment later swaps in ResultFragment. Back is
 * offered to the clean fragment first.
 */
package app.cleaner.core;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import app.main.RootActivity;
import com.abhandroiding.acctsz.R;

/**
 * Battery-saver screen: hosts {@link BatteryCleanFragment} (intent extras are its arguments), then the
 * result page once the clean is over; back goes through the fragment first.
 */
public class BatteryResultActivity extends RootActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_result);
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would put a duplicate in the container.
        if (savedInstanceState == null) {
            BatteryCleanFragment fragment = new BatteryCleanFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.battery_container, fragment, BatteryCleanFragment.TAG)
                    .commit();
        }
    }

    public void showResultFragment() {
        // commitAllowingStateLoss lets the swap happen even after the state has been saved, for
        // example when the clean ends in the background; the swap can then be lost if the activity
        // is recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.battery_container,
                        ResultFragment.newInstance(R.string.header_title_battery, R.drawable.ic_result_done,
                                true, true, false, true),
                        ResultFragment.TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.battery_container);
        // A false return from the fragment means it kept the back press, so the activity stays;
        // the result page gets the default behaviour.
        if (current instanceof BatteryCleanFragment && !((BatteryCleanFragment) current).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
