/*
 * A network-statistics event named "app/netstat" whose data object is filled in place by its task.
 * getData returns a deep copy made by reparsing the JSON text, so callers cannot change the stored
 * data. If reparsing fails, getData returns null, and the output of toJson then has no data key.
 */
package app.event;

import org.json.JSONException;
import org.json.JSONObject;

public class NetstatEvent implements SensorAwareEvent {

    public final long timestamp;
    public final JSONObject data;

    public NetstatEvent(long timestamp) {
        this(timestamp, new JSONObject());
    }

    public NetstatEvent(long timestamp, JSONObject data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public String getName() {
        return "app/netstat";
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public JSONObject getData() {
        JSONObject data = null;
        try {
            data = new JSONObject(this.data.toString());
        } catch (JSONException e) {
            SdkController.instance.logEvent(String.format("Failed converting to JSON event %s", "app/netstat"), e.toString());
        }
        return data;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "app/netstat");
            json.put("data", getData());
        } catch (JSONException e) {
            Logger.log("NetstatEvent", e.toString());
        }
        return json;
    }

    @Override
    public JSONObject toJsonWithoutSensors() {
        return toJson();
    }
}
