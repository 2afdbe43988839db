/*
 * Finds named config items and parses their string values as JSON objects or arrays. It also finds
 * entries in a feature array by featureName, classifies numeric error codes, and builds ConfigItem
 * arrays from a flat JSON object. Parse failures in getConfigAs are reported through
 * SdkController.logEvent. Other failures are swallowed and give null, false or an empty array.
 */
package app.event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses configuration entries and their JSON values
 * Logs parsing failures
 */
public abstract class ConfigParser {
    private static final String KEY_FEATURE_NAME = "featureName";

    /**
     * Returns the first item whose name equals key. It returns null when the array is empty or
     * nothing matches. It also returns null when a null item or name throws, since the exception
     * is swallowed.
     */
    public static ConfigItem findConfig(final ConfigItem[] configItems, final String key) {

        ConfigItem configItem = null;

        try {

            if (!AppInfo.isEmpty(configItems)) {
                for (ConfigItem item : configItems) {
                    if (item.name.equals(key)) {
                        configItem = item;
                        break;
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        return configItem;
    }

    /**
     * Only JSONObject and JSONArray are handled; any other type returns null even when the key
     * exists. For example, value "[1,2]" requested as JSONObject fails to parse, is logged, and
     * gives null.
     */
    public static <T> T getConfigAs(final ConfigItem[] configItems, final String key, final Class<T> type) {
        final ConfigItem configItem = findConfig(configItems, key);

        if (configItem != null) {
            if (JSONObject.class == type) {
                try {
                    return type.cast(new JSONObject(configItem.value));
                } catch (JSONException e) {
                    SdkController.instance.logEvent(
                            String.format("Failed parsing %s config JSON", key),
                            e.toString());
                }
            } else if (JSONArray.class == type) {
                try {
                    return type.cast(new JSONArray(configItem.value));
                } catch (JSONException e) {
                    SdkController.instance.logEvent(
                            String.format("Failed parsing %s config JSON", key),
                            e.toString());
                }
            }
        }
        return null;
    }
    
    public static JSONObject getConfigObject(final ConfigItem[] configItems, final String key) {
        return getConfigAs(configItems, key, JSONObject.class);
    }

    public static JSONArray getConfigArray(final ConfigItem[] configItems, final String key) {
        return getConfigAs(configItems, key, JSONArray.class);
    }

    /**
     * Returns the first element whose featureName matches. An element that is not an object or
     * lacks featureName throws and ends the search with null, even if a later element would have
     * matched.
     */
    public static JSONObject findFeature(final JSONArray features, final String featureName) {

        try {
            for (int i = 0; i < features.length(); i++) {
                JSONObject result = features.getJSONObject(i);

                if (result.getString(KEY_FEATURE_NAME).equals(featureName)) {
                    return result;
                }
            }
        } catch (Throwable ignored) {
        }

        return null;
    }

    /**
     * "503" gives true and "404" gives false. Non-numeric or null input gives false.
     */
    public static boolean isServerError(String errorCode) {
        boolean isServerError = false;
        try {
            final int code = Integer.parseInt(errorCode);
            isServerError = (code >= 500);
        } catch (NumberFormatException ignored) {
        }
        return isServerError;
    }

    /**
     * Not the plain negation of isServerError: "404" gives true and "503" gives false, but
     * unparseable input gives false from both methods.
     */
    public static boolean isNotServerError(String errorCode) {
        boolean isServerError = false;
        try {
            final int code = Integer.parseInt(errorCode);
            isServerError = (code >= 500);
        } catch (NumberFormatException ignored) {
            return false;
        }
        return !isServerError;
    }

    public static ConfigItem[] parseConfigs(final JSONObject jsonObject) {

        ConfigItem[] configItems = new ConfigItem[]{};

        if (jsonObject == null) {
            return configItems;
        }

        // The first keys() iterator only tests for emptiness; a second one is taken for the actual
        // walk.
        if (jsonObject.keys().hasNext()) {
            try {
                List<ConfigItem> appConfigList = new ArrayList<>();
                Iterator<String> keys = jsonObject.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    // Any exception here abandons the whole parse. The method then returns the
                    // empty array, and items already collected are discarded because configItems
                    // is assigned only after the loop.
                    String value = jsonObject.getString(key);

                    if (key != null && value != null) {
                        appConfigList.add(new ConfigItem(key, value));
                    }
                }

                // toArray with the zero-length array allocates a new array sized to the list.
                configItems = appConfigList.toArray(configItems);
            } catch (Exception ignored) {
            }
        }

        return configItems;
    }

}
