/*
 * Links BatteryCleanFragment's view fields to views in the inflated layout and clears them again,
 * in the form ButterKnife's Unbinder expects. The constructor looks up each id in source and
 * stores the typed view in the fragment's field. unbind nulls the same fields and drops the
 * target, so a second call throws.
 */
package app.cleaner.core;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.abhandroiding.acctsz.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * ButterKnife binding of BatteryCleanFragment (hand-written, as the processor would generate it).
 */
public class BatteryCleanFragment_ViewBinding implements Unbinder {
    private BatteryCleanFragment target;

    @UiThread
    public BatteryCleanFragment_ViewBinding(BatteryCleanFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is absent from source;
        // the string argument only goes into that error message.
        target.rvBattery = Utils.findRequiredViewAsType(source, R.id.rv_battery, AppCipher.decrypt(""), RecyclerView.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_battery, AppCipher.decrypt(""), HeaderView.class);
        target.lavBatteryClean = Utils.findRequiredViewAsType(source, R.id.lav_battery_clean, AppCipher.decrypt(""), LottieAnimationView.class);
        target.batteryLayout = Utils.findRequiredViewAsType(source, R.id.battery_layout, AppCipher.decrypt(""), RelativeLayout.class);
        target.tvBatteryPowerLabel = Utils.findRequiredViewAsType(source, R.id.tv_battery_power_label, AppCipher.decrypt(""), TextView.class);
        target.tvBatteryPower = Utils.findRequiredViewAsType(source, R.id.tv_battery_power, AppCipher.decrypt(""), BatteryPowerView.class);
        // Stored as a plain View, so no type check is made.
        target.vTheme = Utils.findRequiredView(source, R.id.v_battery_theme, AppCipher.decrypt(""));
        target.pwLoading = Utils.findRequiredViewAsType(source, R.id.pw_battery_loading, AppCipher.decrypt(""), LoadingWheelView.class);
        // Each lookup casts to the given class, so the view type in the layout must match it.
        target.lavBatteryScan = Utils.findRequiredViewAsType(source, R.id.lav_battery_scan, AppCipher.decrypt(""), RelativeLayout.class);
        target.layoutBattery = Utils.findRequiredViewAsType(source, R.id.layout_battery, AppCipher.decrypt(""), RelativeLayout.class);
        target.btnBatterySaver = Utils.findRequiredViewAsType(source, R.id.btn_battery_saver, AppCipher.decrypt(""), Button.class);
        target.ivGroupTopAll = Utils.findRequiredViewAsType(source, R.id.iv_group_top_all, AppCipher.decrypt(""), ImageView.class);
        target.bsvScan = Utils.findRequiredViewAsType(source, R.id.bsv_scan, AppCipher.decrypt(""), BatteryScanView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared, so a repeated unbind finds
        // null and throws.
        BatteryCleanFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException(AppCipher.decrypt(""));
        }
        this.target = null;
        // Nulling the fields lets the views be collected after the fragment's view is destroyed,
        // even while the fragment itself lives on.
        target.rvBattery = null;
        target.headerView = null;
        target.lavBatteryClean = null;
        target.batteryLayout = null;
        target.tvBatteryPowerLabel = null;
        target.tvBatteryPower = null;
        target.vTheme = null;
        target.pwLoading = null;
        target.lavBatteryScan = null;
        target.layoutBattery = null;
        target.btnBatterySaver = null;
        target.ivGroupTopAll = null;
        target.bsvScan = null;
    }
}
