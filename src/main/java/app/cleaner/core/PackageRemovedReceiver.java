package app.cleaner.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** After an app is uninstalled (not replaced), looks for the files it left and prompts to delete them (ResidualScanner.scanResidual). */
public class PackageRemovedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())
                || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        Uri data = intent.getData();
        if (data == null || data.getSchemeSpecificPart() == null) {
            return;
        }
        ResidualScanner.getInstance().scanResidual(data.getSchemeSpecificPart());
    }
}
