/*
 * Reports which system features the device has, for the feature list named in the "sysFeatures"
 * remote config. Each entry with a name and a passing rule is checked through PackageManager and
 * written as a boolean via JsonRuleChecker.putResult. The method returns null when there are no
 * config items and an empty object when the list is empty.
 */
package app.event;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeatureInfo {

    @SuppressLint("InlinedApi")
    public static JSONObject getSystemFeatures(Context context) {
        JSONObject features = new JSONObject();
        try {
            ConfigItem[] overrides = RemoteConfig.getConfigItems("sysFeatures");
            if (overrides == null) return null;
            final JSONArray featureList = ConfigParser.getConfigArray(overrides, "features");
            if (AppInfo.isEmpty(featureList)) return features;
            final PackageManager pm = context.getPackageManager();
            if (pm != null) {
                for (int i = 0; i < featureList.length(); i++) {
                    JSONObject f = featureList.optJSONObject(i);
                    if (f == null) continue;
                    String name = f.optString("name");
                    // A "ver" of -1, the default when the key is absent, means any version. A
                    // non-negative version is honored only on Android N and later, where the
                    // versioned overload exists; otherwise the plain check runs.
                    int ver = f.optInt("ver", -1);
                    Boolean hasFeature = null;
                    if (!AppInfo.isEmpty(name) && JsonRuleChecker.isValidRule(f)) {
                        try {
                            if (ver >= 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                hasFeature = pm.hasSystemFeature(name, ver);
                            } else {
                                hasFeature = pm.hasSystemFeature(name);
                            }
                        } catch (Throwable t) {/* feature unsupported */}
                        // If the check threw, hasFeature is still null when handed to putResult.
                        JsonRuleChecker.putResult(name, hasFeature, "bool", null, f, features);
                    }
                }
            }
        } catch (Throwable e) {/* ignore */}

        return features;
    }
}
