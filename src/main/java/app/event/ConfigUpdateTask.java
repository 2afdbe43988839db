package app.event;

import com.forter.mobile.fortersdk.Metrics;

/**
 * This class handles the actual sending of events asynchronously
 */
public class ConfigUpdateTask implements Runnable {
    public final EventBase event;
    public final Metrics sdk;

    public ConfigUpdateTask(final Metrics sdk, final EventBase event) {
        this.sdk = sdk;
        this.event = event;
    }

    @Override
    public void run() {
        // The send happens on whatever thread runs this task.
        Metrics.sendEvent(sdk, event);
    }
}
