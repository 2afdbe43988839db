// Stand-in for a piece of the Forter SDK's internals missing from the project (session.SessionState, also named
// app.event.session.SessionState): the site key and device id the SDK was started with, and the merchant account id.
package session;

import app.event.AppInfo;

public class SessionState {
    public final String appKey;
    public final String deviceId;
    public volatile String merchantAccountId;
    public volatile boolean open = true;

    public SessionState(String appKey, String deviceId) {
        this.appKey = appKey;
        this.deviceId = deviceId;
    }

    public SessionState(SessionState other) {
        this(other.appKey, other.deviceId);
        this.merchantAccountId = other.merchantAccountId;
        this.open = other.open;
    }

    /** A session names its site: then the SDK loads that site's remote config before it starts. */
    public boolean isConfigured() {
        return !AppInfo.isEmpty(appKey);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isOpen() {
        return open;
    }

    public void setMerchantAccountId(String merchantAccountId) {
        this.merchantAccountId = merchantAccountId;
    }
}
