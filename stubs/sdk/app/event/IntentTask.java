// Stand-in for a piece of the Forter SDK's internals missing from app.event: reports the intent a resumed activity was
// started with (action and data) as the "app/intent" event.
package app.event;

import android.content.Intent;

public class IntentTask implements Runnable {
    public final Intent intent;

    public IntentTask(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void run() {
        if (intent == null) return;
        DataEvent event = new DataEvent("app/intent", System.currentTimeMillis());
        try {
            event.data.put("action", intent.getAction()).put("data", intent.getDataString());
        } catch (Throwable e) {
            SdkController.instance.logEvent(String.format("Failed generating event %s", "app/intent"), e.toString());
        }
        SdkController.instance.trackEvent(event);
    }
}
