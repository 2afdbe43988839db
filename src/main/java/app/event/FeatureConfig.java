/*
 * Holds one remote feature's type, priority and key overrides, parsed from a server JSON response.
 * It answers whether the feature is disabled by testing its priority with
 * ConfigParser.isServerError.
 */
package app.event;

import org.json.JSONObject;

public class FeatureConfig {
    public String featureType = null;
    public String priority = null;
    public ConfigItem[] overrides = null;

    public FeatureConfig(JSONObject response) {
        try {
            // The value is discarded, but a response without "featureName" throws here and leaves
            // all three fields null. A failure at a later key keeps only the fields set before it.
            response.getString("featureName");
            this.featureType = response.getString("featureType");
            this.priority = response.getString("priority");

            JSONObject overridesJson = response.getJSONObject("keysOverride");
            this.overrides = ConfigParser.parseConfigs(overridesJson);
        } catch (Throwable ignored) {
        }
    }

    public String getFeatureType() {
        return this.featureType;
    }

    public ConfigItem[] getOverrides() {
        return this.overrides;
    }

    public boolean isNotDisabled() {
        return !ConfigParser.isServerError(this.priority);
    }

    public boolean isDisabled() {
        return ConfigParser.isServerError(this.priority);
    }
}
