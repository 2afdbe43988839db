// Stand-in for the Forter SDK's event sender (com.forter.mobile.fortersdk.Metrics; not served). Nothing leaves the
// device: an event handed to sendEvent is kept in memory in `sent` and answered with 200.
package com.forter.mobile.fortersdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.event.EventBase;

public class Metrics {
    public final Settings settings = new Settings();
    public final List<EventBase> sent = new CopyOnWriteArrayList<>();

    public static void sendEvent(Metrics sdk, EventBase event) {
        sdk.sent.add(event);
        if (event.source != null) event.source.handle(event, new RequestResult(200));
    }

    public void prepare() {
    }

    /** Connection timeouts: 10 s at first, growing by half on each retry. */
    public static class Settings {
        public float getRetryMultiplier() {
            return 0.5f;
        }

        public int getDefaultTimeout() {
            return 10000;
        }

        public void applyDefaults() {
        }
    }
}
