/*
 * Builds one location event from a location fix and tracks it, run as a background task. It looks
 * up the "app/location" feature in the remote config and skips all collection when that feature's
 * priority is a server error. Otherwise it fills in coordinates, a reverse-geocoded address, the
 * mock flag and the general properties, each guarded by the feature's excluded keys. The event is
 * tracked whenever the feature is enabled, even if the location is null or collection failed part
 * way.
 */
package app.event;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationTask implements Runnable {

    public final Context context;
    public final Location location;

    public LocationTask(Context context, Location location) {
        this.context = context;
        this.location = location;
    }

    @Override
    public void run() {
        LocationEvent event = new LocationEvent(System.currentTimeMillis());
        // Starts true so that a failure before the config check still tracks the event, possibly
        // empty.
        boolean isFeatureEnabled = true;

        try {
            FeatureConfig feature = RemoteConfig.getConfig("app/location");
            ConfigFilter eventFilter = new ConfigFilter(feature);
            // A missing feature config counts as enabled; only a priority that
            // ConfigParser.isServerError flags disables the feature.
            isFeatureEnabled = feature == null || !ConfigParser.isServerError(feature.priority);
            if (isFeatureEnabled) {
                if (this.location != null) {
                    try {
                        if (!eventFilter.excludedKeys.contains("longitude")) {
                            event.data.put("longitude", Double.toString(location.getLongitude()));
                        }

                        if (!eventFilter.excludedKeys.contains("latitude")) {
                            event.data.put("latitude", Double.toString(location.getLatitude()));
                        }

                        String city = null;
                        String country = null;
                        String zipcode = null;
                        String thoroughfare = null;
                        String subThoroughfare = null;

                        // Geocoding is switched off by the excluded key "geocodeing", spelled
                        // exactly as here.
                        if (!eventFilter.excludedKeys.contains("geocodeing")) {
                            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                            try {
                                // Asks for at most one address. An IOException, or an empty or
                                // null list, leaves all five address parts null.
                                List<Address> list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                                if (!AppInfo.isEmpty(list)) {
                                    Address address = list.get(0);

                                    if (address != null) {
                                        city = address.getLocality();
                                        country = address.getCountryName();
                                        zipcode = address.getPostalCode();
                                        thoroughfare = address.getThoroughfare();
                                        subThoroughfare = address.getSubThoroughfare();
                                    }
                                }
                            } catch (IOException ignored) {
                            }
                        }

                        if (!eventFilter.excludedKeys.contains("isMocked")) {
                            String isMockLocation;
                            try {
                                // Location.isMock exists from API 31 (S); older releases use
                                // isFromMockProvider. Any error records "FAILURE" instead of true
                                // or false.
                                isMockLocation = Boolean.toString((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? location.isMock() : location.isFromMockProvider());
                            } catch (Throwable ignored) {
                                isMockLocation = "FAILURE";
                            }
                            event.data.put("isMocked", isMockLocation);
                        }

                        // Address keys are put even when geocoding was skipped or failed. A null
                        // value removes the key, so such keys end up absent.
                        if (!eventFilter.excludedKeys.contains("city"))
                            event.data.put("city", city);

                        if (!eventFilter.excludedKeys.contains("country"))
                            event.data.put("country", country);

                        if (!eventFilter.excludedKeys.contains("zipcode"))
                            event.data.put("zipcode", zipcode);

                        // Thoroughfare and sub-thoroughfare are joined by a pipe, and missing
                        // parts print as "null"; with no address the value is "null|null".
                        if (!eventFilter.excludedKeys.contains("additionalInfo"))
                            event.data.put("additionalInfo", String.format(Locale.ENGLISH,
                                    "%s|%s", thoroughfare, subThoroughfare));

                        // General properties come last and have their own error handling, so a
                        // failure there does not undo the keys above.
                        event.addGeneralProperties(eventFilter, context);
                    } catch (Throwable ex) {
                        // Errors here are only logged and leave isFeatureEnabled true, so the
                        // partly filled event is still tracked.
                        SdkController.instance.logMessage("ForterClient::onLocationChanged() failed with exception: " + ex);
                    }
                }
            }
        } catch (Throwable ex) {
            SdkController.instance.logEvent(String.format("Failed generating event %s", event.getName()), ex.toString());
        }

        // Sits outside both try blocks, so a disabled feature is the only case that drops the
        // event.
        if (isFeatureEnabled) {
            SdkController.instance.trackEvent(event);
        }
    }
}
