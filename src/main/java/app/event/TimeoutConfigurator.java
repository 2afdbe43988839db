/*
 * Sets a connection's connect timeout from the event's stored weight, grows that weight on
 * retries, and writes it back to the event for the next attempt.
 */
package app.event;

import com.forter.mobile.fortersdk.Metrics;

import java.net.HttpURLConnection;

/**
 * Configures connection timeout values for network requests
 * Adjusts timeouts based on retry count and system configuration
 */
public class TimeoutConfigurator implements TimeoutListener {

    public final Metrics sdk;
    public final EventBase event;

    public TimeoutConfigurator(Metrics sdk, EventBase event) {
        this.sdk = sdk;
        this.event = event;
    }

    @Override
    public void applyTimeout(HttpURLConnection connection) {

        this.sdk.prepare();

        final float multiplier = this.sdk.settings.getRetryMultiplier();
        final int defaultTimeout = this.sdk.settings.getDefaultTimeout();

        final int refCount = this.event.refCount.get();
        float weight = this.event.weight;

        // A refCount of 0 uses the default timeout. A positive refCount grows the weight by weight
        // times multiplier; for example, 1000 with multiplier 0.5 gives 1500, then 2250. A
        // negative refCount leaves the weight unchanged.
        if (refCount == 0) {
            weight = defaultTimeout;
       }
        else if (refCount > 0) {
            weight += (weight * multiplier);
        }

        // update event data
        this.event.weight = weight;

        connection.setConnectTimeout(Math.round(weight));

        this.sdk.settings.applyDefaults();
    }

}
