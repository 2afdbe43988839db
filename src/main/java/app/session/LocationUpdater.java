/*
 * Feeds GPS fixes to Core.instance.updateLocation. startLocationUpdates registers this object as a
 * GPS listener on the main looper, then pushes the last known fix at once. Registration happens
 * only when fine or coarse location permission is granted. Without permission, or on a
 * SecurityException, it queues a LocationPermissionTask on EventFactory.executor instead.
 * stopLocationUpdates unregisters the listener. Both methods log failures and do not rethrow.
 */
package app.session;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import app.event.ContextUtils;
import app.event.Core;
import app.event.DeviceInfo;
import app.event.EventFactory;
import app.event.LocationPermissionTask;
import app.event.Logger;

import java.util.concurrent.Executor;

public class LocationUpdater implements LocationListener {

    /**
     * minTime is in seconds and minDistance in metres; for example, minTime 30 becomes 30000 ms.
     * The int product wraps for minTime above 2147483.
     */
    public void startLocationUpdates(Context ctx, int minTime, int minDistance) {
        Executor exec;
        try {
            if (!hasLocationPermission(ctx)) {
                exec = EventFactory.executor;
                try {
                    // Any exception from execute is swallowed, and the method returns without
                    // registering.
                    exec.execute(new LocationPermissionTask(ctx));
                } catch (Throwable ignored) {}
                return;
            }
            LocationManager locationManager  =
                    ContextUtils.getSystemService(ctx, Context.LOCATION_SERVICE, LocationManager.class);
            if(locationManager != null) {
                // Callbacks arrive on the main thread whatever thread calls this method.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime * 1000, minDistance, this, Looper.getMainLooper());
                // This can be null when the provider has no cached fix, and that null is passed
                // straight on to Core.
                Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                onLocationChanged(lastKnownLocation);
            }
        } catch (Throwable th) {
            Logger.log("LocationUpdater", "Failed to register for location updates, th: " + th);
            // Only a SecurityException queues the permission task; any other failure is just
            // logged.
            if (th instanceof SecurityException) {
                exec = EventFactory.executor;
                try {
                    exec.execute(new LocationPermissionTask(ctx));
                } catch (Throwable ignored) {}
            }
        }
    }

    public void stopLocationUpdates(Context ctx) {
        try {
            // Without permission the listener is left registered.
            if (!hasLocationPermission(ctx)) {
                return;
            }
            LocationManager locationManager  = ContextUtils.getSystemService(ctx, Context.LOCATION_SERVICE, LocationManager.class);
            if(locationManager != null) {
                locationManager.removeUpdates(this);
            }
        } catch (Throwable th) {
            Logger.log("LocationUpdater", "Failed to unregister for location updates, th: " + th);
        }
    }


    @Override
    public void onLocationChanged(Location location) {
        Core.instance.updateLocation(location);
    }

    /**
     * Either permission alone is enough for this to return true.
     */
    public final boolean hasLocationPermission(Context ctx) {
        return DeviceInfo.checkPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                DeviceInfo.checkPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Status and provider changes are ignored; only location fixes are used.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }
}
