/*
 * A tracked app event with a type and optional info given either as a string or as a JSON object,
 * serialized under the name "app/track". The remote config for "app/track" can disable the payload
 * or exclude individual keys.
 */
package app.event;

import com.forter.mobile.fortersdk.models.TrackType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an event to be tracked in the system
 */
public class TrackEvent implements TrackedEvent {

    public long timestamp;
    /**
     * Each constructor sets at most one of trackInfoJson and trackInfo; the other stays null.
     */
    public JSONObject trackInfoJson = null;
    public TrackType trackType;
    public String trackInfo = null;

    public TrackEvent(final long timestamp, final TrackType trackType) {
        this.timestamp = timestamp;
        this.trackType = trackType;
    }

    public TrackEvent(final long timestamp, final TrackType trackType, final String trackInfo) {
        this.timestamp = timestamp;
        this.trackType = trackType;
        this.trackInfo = trackInfo;
    }

    public TrackEvent(final long timestamp, final TrackType trackType, final JSONObject trackInfoJson) {
        this.timestamp = timestamp;
        this.trackType = trackType;
        this.trackInfoJson = trackInfoJson;
    }

    @Override
    public String getName() {
        return "app/track";
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * A disabled config yields an empty object. An exception is swallowed and keeps whatever keys
     * were already put.
     */
    @Override
    public JSONObject getData() {
        JSONObject obj = new JSONObject();

        try {
            FeatureConfig fc = RemoteConfig.getConfig("app/track");
            ConfigFilter filter = new ConfigFilter(fc);

            if (fc != null && fc.isDisabled()) {
                return obj;
            }

            if (!filter.excludedKeys.contains("trackInfo")) {
                // trackInfo is written only when exactly one of the two forms is set; with both
                // set or neither, the key is omitted.
                if (this.trackInfoJson != null && this.trackInfo == null)
                    obj.put("trackInfo", this.trackInfoJson);
                else if (this.trackInfoJson == null && this.trackInfo != null)
                    obj.put("trackInfo", this.trackInfo);
            }
            if (!filter.excludedKeys.contains("trackType")) {
                obj.put("trackType", this.trackType);
            }

            if (!filter.excludedKeys.contains("unique_ids")) {
                // A snapshot of all account ids is attached only for ACCOUNT_ID_ADDED events.
                if (this.trackType == TrackType.ACCOUNT_ID_ADDED) {
                    obj.put("unique_ids", AccountIds.getAllIds());
                }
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
            Logger.log("TrackEvent", e.toString());
        }

        return obj;
    }
}
