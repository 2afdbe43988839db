// Stand-in for the Forter SDK's config loader (com.forter.mobile.fortersdk.ConfigLoader; not served): asks the fetcher
// once and answers status 1 (loaded) with whatever config it gave, without phoning home.
package com.forter.mobile.fortersdk;

import app.event.InitResult;

public class ConfigLoader {

    public InitResult load(String deviceId, String appKey, ConfigFetcher fetcher, int retries) {
        InitResult result = new InitResult();
        result.config = fetcher.fetch(deviceId, appKey);
        result.status = 1;
        return result;
    }
}
