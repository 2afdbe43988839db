/*
 * Runs on the SDK executor and forwards one activity lifecycle event to the core, but only once
 * the controller reports the initialized state. For event code 3 it also queues an IntentTask with
 * the activity's intent on EventFactory's executor, after the core has handled the event. The
 * saved-instance bundle given to the constructor is not kept.
 */
package app.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;

/**
 * Handles an activity lifecycle event once the SDK is initialized
 */
public class ActivityEventTask implements Runnable {

    public final SdkController controller;
    public final int event;
    public final Activity activity;

    public ActivityEventTask(SdkController controller, int event, Activity activity, Bundle savedInstanceState) {
        this.controller = controller;
        this.event = event;
        this.activity = activity;
    }


    @Override
    public void run() {

        // Events that arrive before initialization completes are dropped, not deferred.
        if (!SdkController.isInitialized(this.controller))
            return;

        Core core = Core.instance;
        int event = this.event;

        if (this.activity != null) {
            Intent intent;
            ExecutorService executor;
            try {
                core.handleEvent(event, this.activity.getApplicationContext());

                // Only event 3 goes on to intent handling. Any other code has already been fully
                // handled by the core.
                if (!IntUtils.equalsValue(event, 3)) {
                    return;
                }
                intent = this.activity.getIntent();
                executor = EventFactory.executor;

            } catch (Throwable e) {
                String message = String.format("ForterClient::activityEvent(withActivity) -> got exception: %s", e.getMessage());
                core.logError(message, null);
                return;
            }
            // Submission is outside the first try, so a failure to queue the intent task is
            // ignored rather than logged.
            try {
                executor.execute(new IntentTask(intent));
            } catch (Throwable ignored) {}
        }
    }


}
