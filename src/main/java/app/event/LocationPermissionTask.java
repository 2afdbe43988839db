/*
 * Tracks the no-permission location event. It fills longitude and latitude with "-99",
 * additionalInfo with "NO_PERMISSION" and isMocked with "N/A", skipping any key that the
 * "app/location" config excludes, and then adds general properties.
 */
package app.event;

import android.content.Context;

public class LocationPermissionTask implements Runnable {

    public final Context context;

    public LocationPermissionTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        LocationEvent event = new LocationEvent(System.currentTimeMillis());
        boolean send;
        try {
            send = false;
            FeatureConfig config = RemoteConfig.getConfig("app/location");
            ConfigFilter filter = new ConfigFilter(config);
            // Nothing is sent when a config exists and isNotDisabled() is false.
            if (config == null || config.isNotDisabled()) {
                if (!filter.excludedKeys.contains("longitude")) {
                    event.data.put("longitude", "-99");
                }
                if (!filter.excludedKeys.contains("latitude")) {
                    event.data.put("latitude", "-99");
                }
                if (!filter.excludedKeys.contains("additionalInfo")) {
                    event.data.put("additionalInfo", "NO_PERMISSION");
                }
                if (!filter.excludedKeys.contains("isMocked")) {
                    event.data.put("isMocked", "N/A");
                }
                // General properties are added after the placeholder fields and go through the
                // same filter.
                event.addGeneralProperties(filter, context);
                send = true;
            }
        } catch (Throwable e) {
            SdkController.instance.logEvent(String.format("Failed generating event %s's no permission event", "app/location"), e.toString());
            send = true;
        }
        if (send) {
            SdkController.instance.trackEvent(event);
        }
    }
}
