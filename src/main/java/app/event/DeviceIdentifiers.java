/*
 * Builds a JSON object of device identifiers chosen by remote config. collectDeviceIds reads the
 * "identifiers" array of the "deviceUIDs" feature and keeps entries whose name is one of four
 * known sources and whose rule passes JsonRuleChecker. It fetches each value through getDeviceId
 * and stores it through putHashed under the entry's "key", or under its name. Values are hashed by
 * default, and a missing value falls back to the entry's "def" string.
 */
package app.event;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaDrm;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unique Identifiers
 */
public class DeviceIdentifiers {

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context, String name) {
        String id = null;
        switch (name) {
            case "widevine": {
                UUID uuid = DrmInfo.WIDEVINE_UUID;
                if (MediaDrm.isCryptoSchemeSupported(uuid)) {
                    MediaDrm drm = null;
                    try {
                        drm = new MediaDrm(uuid);
                        id = DrmInfo.getProperty(drm, "deviceUniqueId", "bArr");
                    } catch (Throwable e) {}
                    // Release runs after the try, so a created MediaDrm is released even when
                    // reading the property fails; drm is still null here if construction threw.
                    DrmInfo.release(drm);
                }
                return id;
            }
            case "android":
                try {
                    id = Settings.Secure.getString(context.getContentResolver(), "android_id");
                } catch (Throwable e) {}
                return id;
            case "telephony": return getTelephonyId(context);
            case "installation": {
                String installationId = AppInfo.getInstallationId(context);
                // The installation source reports failure as the literal "FAILURE", which becomes
                // null so that putHashed writes the entry's default instead.
                return "FAILURE".equals(installationId) ? null : installationId;
            }
            default: return null;
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static JSONObject collectDeviceIds(Context context) {
        JSONObject result = new JSONObject();
        try {
            ConfigItem[] overrides = RemoteConfig.getConfigItems("deviceUIDs");
            if (overrides == null) return null;
            JSONArray ids = ConfigParser.getConfigArray(overrides, "identifiers");
            if (AppInfo.isEmpty(ids)) return result;
            for (int i = 0; i < ids.length(); i++) {
                JSONObject idDef = ids.optJSONObject(i);
                if (idDef == null) continue;
                String name = idDef.optString("name");
                boolean match = "telephony".equals(name)
                        || "widevine".equals(name)
                        || "android".equals(name)
                        || "installation".equals(name);
                if (!match) continue;
                if (!JsonRuleChecker.isValidRule(idDef)) continue;

                String value = getDeviceId(context, name);
                // Example: {"name":"android","key":"aid"} is stored under "aid", while
                // {"name":"android"} is stored under "android".
                String outputName = idDef.optString("key", name);
                putHashed(outputName, value, idDef, result);
            }
        } catch (Throwable e) {}

        return result;
    }

    public static void putHashed(String key, String value, JSONObject rule, JSONObject obj) {
        // Example: rule {"hash":false} stores the raw value, rule {} hashes it with SHA-1, and
        // {"hashType":"SHA-256"} uses that algorithm. A null hash result is stored as an empty
        // string.
        try {
            if (TextUtils.isEmpty(value)) {
                obj.put(key, rule.optString("def", ""));
            } else {
                boolean hash = rule.optBoolean("hash", true);
                if (hash) {
                    String hashType = rule.optString("hashType");
                    value = TextUtils.isEmpty(hashType) ? AppInfo.hash(value, "SHA-1") : AppInfo.hash(value, hashType);
                    if (value == null) value = "";
                }
                obj.put(key, value);
            }
        } catch (JSONException ignored) {}
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getTelephonyId(Context context) {
        try {
            TelephonyManager manager = ContextUtils.getTelephonyManager(context);
            if (manager != null) {
                // getImei is used from Android O on and getDeviceId before it; any exception, such
                // as a missing permission, yields null.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei() : manager.getDeviceId();
            }
        } catch (Throwable e) {}

        return null;
    }
}
