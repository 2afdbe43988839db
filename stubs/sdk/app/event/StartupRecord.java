// Stand-in for a piece of the Forter SDK's internals missing from app.event: the "app/startup" event, the app's
// package, version and install times.
package app.event;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.SystemClock;

public class StartupRecord extends DataEvent {
    public StartupRecord(long timestamp) {
        super("app/startup", timestamp);
    }

    public void attach(Context context) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        data.put("packageName", info.packageName)
            .put("versionName", info.versionName)
            .put("firstInstallTime", info.firstInstallTime)
            .put("lastUpdateTime", info.lastUpdateTime)
            .put("uptime", SystemClock.elapsedRealtime());
    }
}
