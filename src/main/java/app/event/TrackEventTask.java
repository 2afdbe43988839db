/*
 * Defers one tracking call to whatever thread runs it. If the reporter is not initialized at run
 * time, the event is dropped without any notice.
 */
package app.event;

/**
 * Hands the event to the core with its flush flag, only while the reporter is initialized.
 */
public class TrackEventTask implements Runnable {

    public final SdkController reporter;
    public final TrackedEvent event;
    public final boolean flush;

    public TrackEventTask(SdkController reporter, TrackedEvent event, boolean flush) {
        this.reporter = reporter;
        this.event = event;
        this.flush = flush;
    }

    @Override
    public void run() {
        if (SdkController.isInitialized(reporter)) {
            // Tracking goes through the shared Core.instance. The reporter field is used only for
            // the initialization check.
            Core.instance.track(event, flush);
        }
    }
}
