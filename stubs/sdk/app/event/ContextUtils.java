// Stand-in for a piece of the Forter SDK's internals missing from app.event: system services, null when absent.
package app.event;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

public final class ContextUtils {
    public static <T> T getSystemService(Context context, String name, Class<T> type) {
        try {
            return type.cast(context.getSystemService(name));
        } catch (Throwable e) {
            return null;
        }
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        return getSystemService(context, Context.TELEPHONY_SERVICE, TelephonyManager.class);
    }

    public static DisplayManager getDisplayManager(Context context) {
        return getSystemService(context, Context.DISPLAY_SERVICE, DisplayManager.class);
    }

    public static ConnectivityManager getConnectivityManager(Context context) {
        return getSystemService(context, Context.CONNECTIVITY_SERVICE, ConnectivityManager.class);
    }
}
