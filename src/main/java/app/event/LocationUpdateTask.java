/*
 * Passes a new location to the shared core, but only when the given controller reports itself
 * initialized; otherwise the location is dropped.
 */
package app.event;

import android.location.Location;

public class LocationUpdateTask implements Runnable {

    public final SdkController reporter;
    public final Location location;

    public LocationUpdateTask(SdkController reporter, Location location) {
        this.reporter = reporter;
        this.location = location;
    }

    @Override
    public void run() {
        if (SdkController.isInitialized(reporter)) {
            Core.instance.updateLocation(location);
        }
    }
}
