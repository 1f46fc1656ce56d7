/*
 * Caches the device's last location and returns it as "latitude x longitude x accuracy".
 * getLocationString serves the cached fix and calls requestLocation when there is none or it is
 * older than two minutes. requestLocation needs both fine and coarse permission and takes a
 * last-known fix from GPS, then from network. If no update session is open, it registers a
 * listener on the main looper and schedules stopUpdatesRunnable to remove it 20 seconds later. The
 * listener, the stop runnable and requestLocation share lastLocation, lastLocationTime and the
 * requesting flag.
 */
package app.elnevan;

import sdk.common.PermissionHelper;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;

public class LocationTracker {
  public Context context;
  public static LocationTracker instance;
  public LocationManager locationManager;

  /**
   * True from the moment an update session is scheduled until stopUpdatesRunnable runs or
   * requestLocation throws. It keeps overlapping calls from registering the listener twice.
   */
  public boolean requesting;
  public static Handler handler;
  public Location lastLocation;
  /**
   * Wall-clock milliseconds when lastLocation was last replaced, not the fix's own time.
   * getLocationString uses it to judge staleness.
   */
  public long lastLocationTime = 0;

  // Stops the pending location updates after the request window has passed
  public final Runnable stopUpdatesRunnable = new Runnable() {
    @Override
    public final void run() {
      locationManager.removeUpdates(locationListener);
      requesting = false;
      handler.removeCallbacks(this);
    }
  };

  public LocationListener locationListener = new LocationListener() {
    @Override
    public final void onLocationChanged(Location location) {
      lastLocationTime = System.currentTimeMillis();
      lastLocation = location;
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
  };

  /**
   * Only the context from the first call is kept. Contexts passed on later calls are ignored.
   */
  public static LocationTracker getInstance(Context context) {
    if (instance == null) {
      synchronized (LocationTracker.class) {
        if (instance == null) {
          instance = new LocationTracker(context);
        }
      }
    }
    return instance;
  }

  public LocationTracker(Context appContext) {
    this.context = appContext;
    requesting = false;
    lastLocation = null;
    locationManager =
        (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    // A main-looper handler lets requestLocationUpdates run on a thread with a Looper, which the
    // listener-only overload requires.
    handler = new Handler(Looper.getMainLooper());
  }

  /**
   * With no cached fix it starts a request and returns "", so a value appears only on a later
   * call. A fix of 31.2, 121.5 with accuracy 20.0 yields "31.2x121.5x20.0".
   */
  public final String getLocationString() {
    if (lastLocation == null) {
      requestLocation();
      return "";
    } else {
      // 120 * 1000 ms is two minutes. A stale fix is still returned this time while a refresh is
      // started.
      if (System.currentTimeMillis() - lastLocationTime > 120 * 1000) {
        requestLocation();
      }
    }
    StringBuffer buffer = new StringBuffer();
    try {
      buffer.append(lastLocation.getLatitude());
      buffer.append("x");
      buffer.append(lastLocation.getLongitude());
      buffer.append("x");
      buffer.append(lastLocation.getAccuracy());
    } catch (Exception e) {
    }
    return buffer.toString();
  }

  public final void requestLocation() {
    try {
      boolean fine =
          PermissionHelper.hasPermission(context,
              Manifest.permission.ACCESS_FINE_LOCATION)
              || PermissionHelper.isPermissionGranted(context,
              Manifest.permission.ACCESS_FINE_LOCATION);

      boolean coarse =
          PermissionHelper.hasPermission(context,
              Manifest.permission.ACCESS_COARSE_LOCATION)
              || PermissionHelper.isPermissionGranted(context,
              Manifest.permission.ACCESS_COARSE_LOCATION);
      // Both permissions must be granted. If either is missing, the method returns with nothing
      // changed.
      if (!fine || !coarse) {
        return;
      }
      // getProviders(true) lists only enabled providers, so a disabled GPS falls through to
      // network.
      List<String> providers = locationManager.getProviders(true);
      String provider = null;
      if (providers.contains(LocationManager.GPS_PROVIDER)) {
        provider = LocationManager.GPS_PROVIDER;
      }
      Location location = null;
      if (provider != null) {
        location = locationManager.getLastKnownLocation(provider);
      }

      // Network is tried only when GPS is not enabled or has no last-known fix.
      if (location == null && providers.contains(LocationManager.NETWORK_PROVIDER)) {
        provider = LocationManager.NETWORK_PROVIDER;
        location = locationManager.getLastKnownLocation(provider);
      }

      // provider is still null when neither GPS nor network is enabled, and then no session
      // starts.
      if (TextUtils.isEmpty(provider)) {
        return;
      }
      // A last-known fix refreshes the cache and the timestamp at once, even if the fix itself is
      // old.
      if (location != null) {
        this.lastLocation = location;
        this.lastLocationTime = System.currentTimeMillis();
      }
      if (!requesting) {
        String updateProvider = provider;
        handler.post(new Runnable() {
          @Override
          public void run() {
            // The minimum interval is 5 * 60 * 1000 = 300000 ms and the minimum distance is 0 m.
            // The listener stays registered only until stopUpdatesRunnable runs.
            locationManager.requestLocationUpdates(updateProvider, 5 * 60 * 1000, 0,
                locationListener);
          }
        });
        // Set before the posted registration runs, so a call arriving in between does not post a
        // second one.
        requesting = true;
        // The session is torn down 20 * 1000 ms, that is 20 seconds, after it is scheduled.
        handler.postDelayed(stopUpdatesRunnable, 20 * 1000);
      }
    } catch (Exception ignored) {
      // Any exception, such as a missing permission, resets the flag so that the next call can try
      // again.
      requesting = false;
    }
  }
}
