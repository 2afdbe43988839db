/*
 * Sensor-reading event named "app/sensors" that keeps its payload in a JSON object and hands out
 * copies made by serialising and re-parsing it. toJson wraps a copy with the event name.
 * toJsonWithoutSensors returns only the copied data, with its "sensors" key removed.
 */
package app.event;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorEvent implements SensorAwareEvent {
    public final long timestamp;
    public final JSONObject data;

    public SensorEvent(long timestamp) {
        this(timestamp, new JSONObject());
    }

    public SensorEvent(long timestamp, JSONObject data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public String getName() {
        return "app/sensors";
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public JSONObject getData() {
        // Re-parsing the string form gives an object independent of the stored one. On a parse
        // error it logs and returns null.
        JSONObject newJson = null;
        try {
            newJson = new JSONObject(data.toString());
        } catch (JSONException ex) {
            SdkController.instance.logEvent(String.format("Failed converting to JSON event %s", getName()), ex.toString());
        }
        return newJson;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", getName())
                .put("data", getData());
        } catch (JSONException ex) {
            Logger.log("SensorEvent", ex.toString());
        }
        return json;
    }

    @Override
    public JSONObject toJsonWithoutSensors() {
        // The key is removed from the copy, so the stored data keeps its sensors; removing a key
        // that is absent changes nothing.
        JSONObject dataCopy = getData();
        dataCopy.remove("sensors");
        return dataCopy;
    }
}
