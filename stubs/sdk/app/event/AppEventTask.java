// Stand-in for a piece of the Forter SDK's internals missing from app.event: hands an application-level lifecycle
// event to the core once the SDK is initialised (the application-context twin of ActivityEventTask).
package app.event;

import android.content.Context;

public class AppEventTask implements Runnable {
    public final SdkController controller;
    public final int event;
    public final Context context;

    public AppEventTask(SdkController controller, int event, Context context) {
        this.controller = controller;
        this.event = event;
        this.context = context;
    }

    @Override
    public void run() {
        if (SdkController.isInitialized(controller)) {
            Core.instance.handleEvent(event, context);
        }
    }
}
