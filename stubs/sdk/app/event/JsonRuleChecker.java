// Stand-in for a piece of the Forter SDK's internals missing from app.event: the rules of a config entry
// ({"name", "type", "def", "key", "minSdk", "maxSdk"}): whether it applies to this Android release, its typed default,
// and where its result goes.
package app.event;

import android.os.Build;

import org.json.JSONObject;

public final class JsonRuleChecker {

    public static boolean isValidRule(JSONObject rule) {
        int sdk = Build.VERSION.SDK_INT;
        return sdk >= rule.optInt("minSdk", 0) && sdk <= rule.optInt("maxSdk", Integer.MAX_VALUE);
    }

    /** The entry's default read as its declared type (str, int, float, long), or null when it has none. */
    public static Object getDefault(JSONObject rule, String key, String type) {
        if (!rule.has(key)) return null;
        switch (type) {
            case "int": return rule.optInt(key);
            case "float": return (float) rule.optDouble(key);
            case "long": return rule.optLong(key);
            case "str": return rule.optString(key);
            default: return rule.opt(key);
        }
    }

    public static String getStringDefault(Object def) {
        return def == null ? null : String.valueOf(def);
    }

    public static int getIntDefault(Object def) {
        return def instanceof Number ? ((Number) def).intValue() : -1;
    }

    public static float getFloatDefault(Object def) {
        return def instanceof Number ? ((Number) def).floatValue() : -1f;
    }

    public static long getLongDefault(Object def) {
        return def instanceof Number ? ((Number) def).longValue() : -1L;
    }

    /** Stores value (or the fallback when it is null) under the entry's "key", else under key; null stores nothing. */
    public static void putResult(String key, Object value, String type, Object fallback, JSONObject rule, JSONObject out) {
        try {
            out.put(rule.optString("key", key), value != null ? value : fallback);
        } catch (Exception ignored) {
        }
    }
}
