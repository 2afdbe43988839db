// Stand-in for a piece of the Forter SDK's internals missing from app.event: how many installed apps ask to mock
// locations, and the location mode setting.
package app.event;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

public final class LocationInfo {

    public static int getMockLocationAppsCount(Context context) {
        int count = 0;
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            if (info.requestedPermissions == null) continue;
            for (String permission : info.requestedPermissions) {
                if ("android.permission.ACCESS_MOCK_LOCATION".equals(permission)) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    /** Settings.Secure.LOCATION_MODE as text, "-1" when unset. */
    public static String getLocationAccuracy(Context context) {
        return String.valueOf(Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, -1));
    }
}
