/*
 * Forwards every activity lifecycle callback to SdkController.instance.onAppEvent. Each callback
 * passes a fixed code from 1 to 7 in callback order: created, started, resumed, paused, stopped,
 * save-state and destroyed. Along with the code goes the application context, never the activity
 * or its Bundle.
 */
package app.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.event.SdkController;

public class ActivityStateReporter implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Only the application context is passed, and it outlives the activity.
        SdkController.instance.onAppEvent(1, activity.getApplicationContext());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        SdkController.instance.onAppEvent(2, activity.getApplicationContext());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        SdkController.instance.onAppEvent(3, activity.getApplicationContext());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        SdkController.instance.onAppEvent(4, activity.getApplicationContext());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        SdkController.instance.onAppEvent(5, activity.getApplicationContext());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // The state Bundle is not forwarded, so the receiver sees only the code.
        SdkController.instance.onAppEvent(6, activity.getApplicationContext());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        SdkController.instance.onAppEvent(7, activity.getApplicationContext());
    }
}
