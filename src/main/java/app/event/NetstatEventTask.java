/*
 * Tracks an "app/netstat" event whenever that feature has config items. If those items include an
 * "lps" object, the event carries the result of LpsHelper.buildLps under "lps". A failure while
 * building is logged, and the event is still tracked without that key.
 */
package app.event;

import android.content.Context;

import org.json.JSONObject;

public class NetstatEventTask implements Runnable {

    public final Context context;

    public NetstatEventTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        boolean send = false;
        NetstatEvent event = new NetstatEvent(System.currentTimeMillis());
        ConfigItem[] overrides = RemoteConfig.getConfigItems("app/netstat");
        if (overrides != null) {
            send = true;
            try {
                JSONObject lpsConfig = ConfigParser.getConfigObject(overrides, "lps");
                if (lpsConfig != null) {
                    event.data.put("lps", LpsHelper.buildLps(context, lpsConfig));
                }
            } catch (Throwable e) {
                SdkController.instance.logEvent(String.format("Failed generating event %s", "app/netstat"), e.toString());
            }
        }

        if (send) SdkController.instance.trackEvent(event);
    }
}
