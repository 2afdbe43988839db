/*
 * Sends, in order, an active event, a network event and analytics for the given context, each
 * through EventFactory and the shared controller.
 */
package app.event;

import android.content.Context;

public class InfoEventTask implements Runnable {

    public final Context context;

    public InfoEventTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        SdkController.instance.trackEvent(EventFactory.buildActiveEvent(context));

        EventFactory.sendNetworkEvent(context);

        EventFactory.sendAnalytics(context);
    }
}
