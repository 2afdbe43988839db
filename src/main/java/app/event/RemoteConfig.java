/*
 * Reads per-feature remote configuration from the config store held by the shared core. Each
 * lookup copies the store reference under the core's lock and then queries it outside the lock. A
 * missing store yields no config.
 */
package app.event;

/**
 * Remote Configuration Manager
 */
public abstract class RemoteConfig {

    /**
     * Returns false until the core is ready and a store exists. After that it returns
     * ConfigParser.isNotServerError of the override's value, which is null when the feature is
     * missing or disabled or has no such override.
     */
    public static boolean isEnabled(String featureName, String overrideName) {
        Core core = Core.instance;
        ConfigStore configStore;
        synchronized (core) {
            configStore = core.configStore;
        }
        boolean isReady = core.isReady();
        if (isReady && (configStore != null)) {
            FeatureConfig config = configStore.getFeature(featureName);
            String value = null;
            if (config != null && config.isNotDisabled()) {
                ConfigItem item = ConfigParser.findConfig(config.overrides, overrideName);
                if (item != null) value = item.value;
            }

            return ConfigParser.isNotServerError(value);
        }

        // assume initially disabled
        return false;
    }

    /**
     * True when the feature's config turns it off, wholly (its priority) or for this key (an override code of 500 or
     * more). A feature without config is not disabled.
     */
    public static boolean isDisabled(String featureName, String overrideName) {
        FeatureConfig config = getConfig(featureName);
        if (config == null) return false;
        ConfigItem item = ConfigParser.findConfig(config.overrides, overrideName);
        return config.isDisabled() || (item != null && ConfigParser.isServerError(item.value));
    }

    /**
     * Returns null for a missing or disabled feature and for one without overrides, so callers
     * take null as a signal to skip their work.
     */
    public static ConfigItem[] getConfigItems(String featureName) {
        FeatureConfig config = getConfig(featureName);
        if (config != null && config.isNotDisabled()) {
            ConfigItem[] overrides = config.overrides;
            if (!AppInfo.isEmpty(overrides)) return overrides;
        }

        return null;
    }

    public static FeatureConfig getConfig(String featureName) {
        FeatureConfig config = null;

        Core core = Core.instance;
        ConfigStore configStore;
        synchronized (core) {
            configStore = core.configStore;
        }
        if (configStore != null) {
            config = configStore.getFeature(featureName);
        }

        return config;
    }
}
