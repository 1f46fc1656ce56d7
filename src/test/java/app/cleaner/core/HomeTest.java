package app.cleaner.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.abhandroiding.acctsz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.ads.AdSdk;
import app.main.HomeActivity;

/** The main page's callbacks: shortcut intents and the reward-gated battery saver. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static HomeActivity open(Intent intent) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return home;
    }

    /**
     * The shortcut extras' keys and names are hidden (blank): a blank name returns at once, and a
     * set name equals none of the blank names, so no screen opens; the name extra is cleared.
     */
    @Test
    public void shortcutIntentsWithTheHiddenNamesOpenNothing() {
        HomeActivity home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        assertNull(shadowOf(home).getNextStartedActivity());

        Intent named = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("", "cpu");
        home = open(named);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("", home.getIntent().getStringExtra(""));
    }

    /** The battery saver waits for the deep-clean reward video; the ad layer has none, so it opens. */
    @Test
    public void batterySaverOpensAfterTheRewardVideoAnswersNoAd() {
        // The ad layer keeps its loaders across tests: drop one an earlier test left ready for the
        // hidden (blank) placement.
        AdSdk.RewardVideoAds.destroy(Robolectric.buildActivity(Activity.class).setup().get(), "");
        HomeActivity home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        RecyclerView list = home.findViewById(R.id.rv_home_fun);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_container).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(BatteryResultActivity.class.getName(), started.getComponent().getClassName());
    }
}
