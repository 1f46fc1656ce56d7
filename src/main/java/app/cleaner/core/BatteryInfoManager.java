package app.cleaner.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * The battery's state, from the sticky ACTION_BATTERY_CHANGED broadcast (one per application, see
 * {@link BatteryManagerProvider#getBatteryManager()}).
 */
public class BatteryInfoManager {
    private final Context mContext;

    BatteryInfoManager(Context context) {
        mContext = context;
    }

    /** The battery level in percent; 0 when the system tells none. */
    public int getBatteryLevel() {
        Intent battery = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return scale > 0 ? level * 100 / scale : level;
    }
}
