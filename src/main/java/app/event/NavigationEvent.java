/*
 * A navigation event whose type is "nav/" followed by the page name. Page fields are set directly
 * on the object and copied into data when getData runs, filtered by the remote config for that
 * same type. toJson calls getData, so each serialization refreshes data.
 */
package app.event;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationEvent implements TrackedEvent {

    public final long timestamp;
    public final JSONObject data;

    public String pageTitle;
    public String pageId;
    public String pageCategory;
    public String other;

    /**
     * While pageName is null, the type and the config key are both "nav/null".
     */
    public String pageName = null;
    public NavigationEvent() {
        this(System.currentTimeMillis());
    }

    public NavigationEvent(long timestamp) {
        this(timestamp, new JSONObject());
    }

    public NavigationEvent(long timestamp, JSONObject data) {
        this.timestamp = timestamp;
        // The passed object is stored as is and is later filled in place by getData.
        this.data = data;
    }
    @Override
    public String getName() {
        // Returns only the prefix, without the page name, unlike the type written by toJson.
        return "nav/";
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }


    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "nav/" + pageName);
            json.put("data", getData());
        } catch (JSONException e) {
            Logger.log("NavigationEvent", e.toString());
        }
        return json;
    }

    @Override
    public JSONObject getData() {
        // Fields are written only when there is no config or isNotDisabled() is true. Any
        // exception is swallowed and returns data as filled so far. Repeated calls overwrite the
        // same keys.
        try {
            FeatureConfig config = RemoteConfig.getConfig(String.format("%s%s", "nav/", pageName));
            ConfigFilter filter = new ConfigFilter(config);
            // fields listed in the filter are left out
            if (config == null || config.isNotDisabled()) {
                if (!filter.excludedKeys.contains("pageTitle")) {
                    // A null field passed to JSONObject.put removes the key instead of storing a
                    // null.
                    data.put("pageTitle", pageTitle);
                }
                if (!filter.excludedKeys.contains("pageID")) {
                    data.put("pageID", pageId);
                }
                if (!filter.excludedKeys.contains("pageCategory")) {
                    data.put("pageCategory", pageCategory);
                }
                if (!filter.excludedKeys.contains("other")) {
                    data.put("other", other);
                }
            }
        } catch (Exception e) {}
        return data;
    }
}
