/*
 * Applies a queued session-state update to the core, doing nothing if the controller is not
 * initialized when the task runs.
 */
package app.event;

import session.SessionState;

public class EventSendTask implements Runnable {

    public final SdkController client;
    public final SessionState request;

    public EventSendTask(SdkController client, SessionState request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        if (SdkController.isInitialized(client)) {
            Core.instance.updateSession(request);
        }
    }
}
