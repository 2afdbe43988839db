// Stand-in for a piece of the Forter SDK's internals missing from app.event (written from its callers): the remote
// config, {"features": [{"featureName", "featureType", "priority", "keysOverride"}, ...]}, looked up by feature.
package app.event;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigStore {
    public final JSONArray features;

    public ConfigStore(JSONObject config) {
        this.features = config == null ? null : config.optJSONArray("features");
    }

    /** Null when the config names no such feature. */
    public FeatureConfig getFeature(String featureName) {
        JSONObject feature = ConfigParser.findFeature(features, featureName);
        return feature == null ? null : new FeatureConfig(feature);
    }
}
