/*
 * Maps config keys to string values and converts them when read. The copy constructor gives the
 * new instance its own map.
 */
package app.event;

import com.forter.mobile.fortersdk.ConfigKey;

import java.util.HashMap;

/**
 * Manages feature flags and configuration settings
 * Provides typed access to configuration values
 */
public class FeatureFlags {
    public HashMap<ConfigKey, String> values = new HashMap<>();

    public FeatureFlags() {}

    public FeatureFlags(final FeatureFlags featureFlags) {
        this.values = new HashMap<>(featureFlags.values);
    }

    /**
     * Only "true" or "false", in any case, count. Anything else, or a missing key, gives false.
     */
    public boolean getBoolean(final ConfigKey key) {
        final String value = values.get(key);
        if ((value != null) && (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false"))) {
            return Boolean.parseBoolean(value);
        }

        return false;
    }

    /**
     * A missing key gives -1, the same as a stored "-1". A non-numeric value throws
     * NumberFormatException to the caller.
     */
    public int getInt(final ConfigKey key) {
        final String value = values.get(key);
        if (value != null) {
            return Integer.valueOf(value);
        }

        return -1;
    }
}
