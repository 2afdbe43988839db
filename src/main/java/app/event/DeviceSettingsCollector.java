/*
 * Reads Android settings whose names, scopes and types come from the remote "deviceSettings"
 * config, and gathers them into a JSON object. collect fetches the config items, takes their
 * "settings" array, and passes it with the app's ContentResolver to applySettings. applySettings
 * validates each rule, reads the value from Settings.Global, System or Secure, and hands it to
 * JsonRuleChecker.putResult. A missing config yields null. An empty settings list gives an empty
 * object, and a failure gives whatever has been gathered so far.
 */
package app.event;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceSettingsCollector {

    // Reads each configured setting from its scope and type, falling back to the rule's default.
    public static void applySettings(ContentResolver contentResolver, JSONArray settings, JSONObject params) {
        for (int i = 0; i < settings.length(); i++) {
            JSONObject setting = settings.optJSONObject(i);

            // Array slots that are not JSON objects are skipped, so one malformed entry does not
            // stop the rest of the list.
            if (setting == null) {
                continue;
            }

            String key = setting.optString("name");
            String scope = setting.optString("scope");
            String type = setting.optString("type");

            // A rule needs a non-empty name, one of the three scopes, one of the four value types,
            // and must pass JsonRuleChecker.isValidRule. Otherwise it is skipped and no result is
            // written. The string matches are case-sensitive, so scope "Global" is rejected.
            if (TextUtils.isEmpty(key) || (!"global".equals(scope) && !"system".equals(scope) && !"secure".equals(scope))
                    || (!"str".equals(type) && !"int".equals(type) && !"float".equals(type) && !"long".equals(type))
                    || !JsonRuleChecker.isValidRule(setting)) {
                continue;
            }

            // The "def" field, converted for the rule's type, is what gets used when the setting
            // is absent.
            Object def = JsonRuleChecker.getDefault(setting, "def", type);

            Object value = null;

            // A read that throws leaves value null, and putResult is still called below with that
            // null.
            try {
                if ("global".equals(scope)) {
                    switch (type) {
                        case "str":
                            String strValue = Settings.Global.getString(contentResolver, key);
                            // getString has no default parameter and returns null for an unset
                            // setting, so the fallback is applied here; the numeric getters take
                            // the default directly.
                            value = strValue == null ? JsonRuleChecker.getStringDefault(def) : strValue;
                            break;
                        case "int":
                            value = Settings.Global.getInt(contentResolver, key, JsonRuleChecker.getIntDefault(def));
                            break;
                        case "float":
                            value = Settings.Global.getFloat(contentResolver, key, JsonRuleChecker.getFloatDefault(def));
                            break;
                        case "long":
                            value = Settings.Global.getLong(contentResolver, key, JsonRuleChecker.getLongDefault(def));
                            break;
                    }
                } else if ("system".equals(scope)) {
                    // Same four reads as the global branch, against Settings.System.
                    switch (type) {
                        case "str":
                            String strValue = Settings.System.getString(contentResolver, key);
                            value = strValue == null ? JsonRuleChecker.getStringDefault(def) : strValue;
                            break;
                        case "int":
                            value = Settings.System.getInt(contentResolver, key, JsonRuleChecker.getIntDefault(def));
                            break;
                        case "float":
                            value = Settings.System.getFloat(contentResolver, key, JsonRuleChecker.getFloatDefault(def));
                            break;
                        case "long":
                            value = Settings.System.getLong(contentResolver, key, JsonRuleChecker.getLongDefault(def));
                            break;
                    }
                } else if ("secure".equals(scope)) {
                    // Same four reads again, against Settings.Secure.
                    switch (type) {
                        case "str":
                            String strValue = Settings.Secure.getString(contentResolver, key);
                            value = strValue == null ? JsonRuleChecker.getStringDefault(def) : strValue;
                            break;
                        case "int":
                            value = Settings.Secure.getInt(contentResolver, key, JsonRuleChecker.getIntDefault(def));
                            break;
                        case "float":
                            value = Settings.Secure.getFloat(contentResolver, key, JsonRuleChecker.getFloatDefault(def));
                            break;
                        case "long":
                            value = Settings.Secure.getLong(contentResolver, key, JsonRuleChecker.getLongDefault(def));
                            break;
                    }
                }
            } catch (Throwable ignored) {
            }

            // Runs once for each rule that passed validation: with the value read, with its
            // default, or with null if the read threw.
            JsonRuleChecker.putResult(key, value, type, null, setting, params);
        }
    }

    /**
     * A missing config returns null, while a config with no settings returns an empty object, so
     * the two cases stay distinguishable.
     */
    public static JSONObject collect(Context context) {
        JSONObject result = new JSONObject();
        try {
            ConfigItem[] configItems = RemoteConfig.getConfigItems("deviceSettings");
            if (configItems == null) {
                return null;
            }
            JSONArray settings = ConfigParser.getConfigArray(configItems, "settings");
            if (AppInfo.isEmpty(settings)) {
                return result;
            }

            ContentResolver contentResolver = context.getContentResolver();
            // Without a resolver nothing can be read, and the empty object is returned.
            if (contentResolver != null) {
                applySettings(contentResolver, settings, result);
            }
        } catch (Throwable ignored) {
        }
        return result;
    }
}
