// Stand-in for the Forter SDK's remote-config fetcher (com.forter.mobile.fortersdk.ConfigFetcher; not served).
// The fraud service is not reached: there is no remote config, so every feature runs on its defaults.
package com.forter.mobile.fortersdk;

import org.json.JSONObject;

import app.event.HttpTransport;

public class ConfigFetcher {
    public final HttpTransport transport;

    public ConfigFetcher(HttpTransport transport) {
        this.transport = transport;
    }

    /** The config the service would answer for this device and site: none. */
    public JSONObject fetch(String deviceId, String appKey) {
        return null;
    }
}
