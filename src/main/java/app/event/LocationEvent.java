/*
 * Location tracking event named "app/location", whose payload is a mutable JSON object filled in
 * by whoever creates it. getData and toJson hand out a copy made by serialising and re-parsing
 * that payload, so callers cannot change the stored data. addGeneralProperties adds the
 * mock-location app count, location accuracy and mock-location setting, skipping any key the
 * config filter excludes.
 */
package app.event;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationEvent implements TrackedEvent {
    public final long timestamp;
    public final JSONObject data;

    public LocationEvent(long timestamp) {
        this(timestamp, new JSONObject());
    }

    public LocationEvent(long timestamp, JSONObject data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public String getName() {
        return "app/location";
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public JSONObject getData() {
        // Returns null after logging if re-parsing fails. toJson then loses its "data" key,
        // because JSONObject.put with a null value removes the key.
        JSONObject newJson = null;
        try {
            newJson = new JSONObject(data.toString());
        } catch (JSONException ex) {
            SdkController.instance.logEvent(String.format("Failed converting to JSON event %s", getName()), ex.toString());
        }
        return newJson;
    }

    /**
     * Each key is checked against filter.excludedKeys on its own. The first error stops the
     * remaining keys and is logged, and keys already written stay in place.
     */
    public final void addGeneralProperties(ConfigFilter filter, Context context) {
        try {
            if (!filter.excludedKeys.contains("mockLocationAppsCount")) {
                // The count is stored as a string, not as a number.
                data.put("mockLocationAppsCount", Integer.toString(LocationInfo.getMockLocationAppsCount(context)));
            }

            if (!filter.excludedKeys.contains("locationAccuracy")) {
                data.put("locationAccuracy", LocationInfo.getLocationAccuracy(context));
            }

            if (!filter.excludedKeys.contains("isMockedLocationAllowed")) {
                String mockLocationAllowed;
                // The mock location setting is only readable before Android 6.0
                if (Build.VERSION.SDK_INT < 23) {
                    try {
                        // Any value other than "0", including null for a missing setting, is
                        // reported as "true".
                        mockLocationAllowed = !"0".equals(Settings.Secure.getString(context.getContentResolver(), "mock_location"))
                                ? "true" : "false";
                    } catch (Exception ex) {
                        mockLocationAllowed = "N/A";
                    }
                } else {
                    mockLocationAllowed = "N/A";
                }
                data.put("isMockedLocationAllowed", mockLocationAllowed);
            }

        } catch (Throwable ex) {
            SdkController.instance.logEvent(String.format("Failed generating event %s's general properties", getName()), ex.toString());
        }
    }
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", getName())
                .put("data", getData());
        } catch (JSONException ex) {
            Logger.log("LocationEvent", ex.toString());
        }
        return json;
    }
}
