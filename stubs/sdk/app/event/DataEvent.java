// Stand-in for a piece of the Forter SDK's internals missing from app.event: an event with a fixed name whose data is
// filled in place, the shape of the collectors' events (FileEvent, StartupRecord and EventFactory's events).
package app.event;

import org.json.JSONException;
import org.json.JSONObject;

public class DataEvent implements TrackedEvent {
    public final String name;
    public final long timestamp;
    public final JSONObject data = new JSONObject();

    public DataEvent(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public JSONObject getData() {
        return data;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", name).put("data", data);
        } catch (JSONException e) {
            Logger.log("DataEvent", e.toString());
        }
        return json;
    }
}
