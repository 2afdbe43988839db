/*
 * Holds an error message and a detail string with a timestamp, and serializes them under type
 * "error". The remote config for "error" can disable the payload entirely or exclude the msg or
 * data key.
 */
package app.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an error event to be sent to the server
 * Contains error message and optional detailed data
 */
public class ErrorEvent implements TrackedEvent {

    public long timestamp;
    public String msg;
    public String data;

    public ErrorEvent(final long timestamp, final String message, final String errorData) {
        this.timestamp = timestamp;
        this.msg = message;
        this.data = errorData;
    }

    @Override
    public String getName() {
        return "error";
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * A disabled config yields an empty object. An exception returns whatever keys were already
     * put.
     */
    @Override
    public JSONObject getData() {
        JSONObject obj = new JSONObject();
        try {
            FeatureConfig fc = RemoteConfig.getConfig("error");
            ConfigFilter filter = new ConfigFilter(fc);

            if (fc != null && fc.isDisabled()) {
                return obj;
            }

            // A null msg or data leaves the key absent, because JSONObject.put with a null value
            // removes the mapping.
            if (!filter.excludedKeys.contains("msg")) {
                obj.put("msg", this.msg);
            }
            if (!filter.excludedKeys.contains("data")) {
                obj.put("data", this.data);
            }

        } catch (Throwable e) {
        }

        return obj;
    }

    /**
     * Wraps the filtered payload with the event name. A put failure is logged and the partial
     * object is returned.
     */
    @Override
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", getName());
            obj.put("data", getData());
        } catch (JSONException e) {
            Logger.log("ErrorEvent", e.toString());
        }

        return obj;
    }
}
