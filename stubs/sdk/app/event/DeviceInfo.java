// Stand-in for a piece of the Forter SDK's internals missing from app.event: the app's own permission check.
package app.event;

import android.content.Context;
import android.os.Process;

public final class DeviceInfo {
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
