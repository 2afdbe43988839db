/*
 * Static helpers: the SDK identifier is the device id from DeviceIds, and the installation GUID is
 * read from private preferences.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import app.event.DeviceIds;

public abstract class SdkUtils {
    public static String getSdkIdentifier(Context context) {
        return DeviceIds.getDeviceId(context);
    }

    public static String getInstallationGuid(Context context) {
        SharedPreferences prefs
                = context.getSharedPreferences("forter_sdk_prefs", Context.MODE_PRIVATE);
        // Returns null when no GUID was ever stored under this key.
        return prefs.getString("installation_guid", null);
    }
}
