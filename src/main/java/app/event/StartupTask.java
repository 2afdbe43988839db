package app.event;

import android.content.Context;

/**
 * Builds a startup record and hands it to the SDK executor for sending
 */
public class StartupTask implements Runnable {

    public final Context context;

    public StartupTask(final Context applicationContext) {
        this.context = applicationContext;
    }

    @Override
    public void run() {
        // Any throwable, including a rejected submission, is swallowed.
        try {
            // send startup event

            StartupRecord startupEvent = new StartupRecord((System.currentTimeMillis()));
            startupEvent.attach(this.context);

            SdkController sdkControl = SdkController.instance;
            // The record is already built and attached when this check runs, so a disabled SDK
            // discards it.
            if (sdkControl.isDisabled())
                return;

            sdkControl.executor.execute(new TrackEventTask(sdkControl, startupEvent, true));

        } catch (Throwable ignored) {}
    }

}
