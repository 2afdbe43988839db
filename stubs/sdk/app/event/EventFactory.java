// Stand-in for a piece of the Forter SDK's internals missing from app.event: the collectors' executor and the events
// built from the project's collectors (app/active, app/network, app/analytics, app/display).
package app.event;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.ExecutorService;

public final class EventFactory {
    public static final ExecutorService executor = AppInfo.createExecutor();

    /** Device ids, settings and features as the remote config asks for them, and the emulator verdict. */
    public static TrackedEvent buildActiveEvent(Context context) {
        DataEvent event = new DataEvent("app/active", System.currentTimeMillis());
        try {
            event.data.put("deviceUIDs", DeviceIdentifiers.collectDeviceIds(context))
                .put("deviceSettings", DeviceSettingsCollector.collect(context))
                .put("sysFeatures", FeatureInfo.getSystemFeatures(context))
                .put("isEmulator", EmulatorDetector.getEmulatorStatus())
                .put("isDebuggable", SystemPropertiesReader.getBoolean("ro.debuggable", false));
        } catch (Throwable e) {
            SdkController.instance.logEvent(String.format("Failed generating event %s", event.name), e.toString());
        }
        return event;
    }

    public static void sendNetworkEvent(Context context) {
        DataEvent event = new DataEvent("app/network", System.currentTimeMillis());
        try {
            event.data.put("interfaces", NetworkInfo.getNetworkInterfacesJson());
            String[] proxy = NetworkInfo.getProxy(context);
            if (proxy != null) event.data.put("proxy", new JSONArray().put(proxy[0]).put(proxy[1]).put(proxy[2]));
        } catch (Throwable e) {
            SdkController.instance.logEvent(String.format("Failed generating event %s", event.name), e.toString());
        }
        SdkController.instance.trackEvent(event);
    }

    /** The SIM subscriptions (MCC, MNC, carrier, type), when the app may read the phone state. */
    public static void sendAnalytics(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || DeviceInfo.checkPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        DataEvent event = new DataEvent("app/analytics", System.currentTimeMillis());
        try {
            JSONArray subscriptions = new JSONArray();
            SubscriptionManager manager = ContextUtils.getSystemService(context, Context.TELEPHONY_SUBSCRIPTION_SERVICE, SubscriptionManager.class);
            if (manager != null && manager.getActiveSubscriptionInfoList() != null) {
                for (SubscriptionInfo info : manager.getActiveSubscriptionInfoList()) {
                    subscriptions.put(new JSONObject().put("mcc", SubscriptionMccReader.getMcc(info))
                        .put("mnc", SimInfoHelper.getMnc(info))
                        .put("carrierId", CarrierIdReader.getCarrierId(info))
                        .put("type", SubscriptionTypeReader.getSubscriptionType(info)));
                }
            }
            event.data.put("subscriptions", subscriptions);
        } catch (Throwable e) {
            SdkController.instance.logEvent(String.format("Failed generating event %s", event.name), e.toString());
        }
        SdkController.instance.trackEvent(event);
    }

    /** action is ADDED, CHANGED or REMOVED. */
    public static void sendDisplayEvent(String action, DisplayInfo info) {
        DataEvent event = new DataEvent("app/display", System.currentTimeMillis());
        try {
            event.data.put("action", action).put("id", info.id).put("name", info.name).put("ownerPackageName", info.ownerPackageName);
        } catch (Throwable e) {
            SdkController.instance.logEvent(String.format("Failed generating event %s", event.name), e.toString());
        }
        SdkController.instance.trackEvent(event);
    }
}
