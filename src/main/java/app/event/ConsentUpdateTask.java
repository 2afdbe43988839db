/*
 * Applies a consent change on whatever thread runs it. Once the given controller is initialized
 * and the shared core is ready, it stores the flag in the consent manager. It then starts tracking
 * when consent is enabled, or stops location updates and drops the updater when it is disabled.
 */
package app.event;

import android.content.Context;

import app.session.LocationUpdater;

public class ConsentUpdateTask implements Runnable {

    public final SdkController reporter;
    public final boolean enabled;

    public ConsentUpdateTask(SdkController reporter, boolean enabled) {
        this.reporter = reporter;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        if (SdkController.isInitialized(reporter)) {
            final Core core = Core.instance;
            if (core.isReady()) {
                core.consentManager.setEnabled(enabled);
                // Without a context, tracking is neither started nor stopped, though the consent
                // flag above has already been stored.
                if (core.getContext() != null) {
                    if (enabled) {
                        core.startTracking(core.getContext());
                    } else {
                        final Context context = core.getContext();
                        LocationUpdater locationUpdater = core.locationUpdater;
                        if (locationUpdater != null && context != null) {
                            locationUpdater.stopLocationUpdates(context);
                            core.locationUpdater = null;
                        }
                    }
                }
            }
        }
    }
}
