/*
 * Forwards every activity lifecycle callback to SdkController.instance.onActivityEvent with codes
 * 1 to 7 in callback order, passing the activity itself. A Bundle is passed only for created and
 * save-state; the other callbacks pass null. On resume it also reports a navigation event to the
 * ForterSDK singleton.
 */
package app.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.event.SdkController;

import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.NavigationType;

public class ActivityTrackingCallbacks implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "ActivityLSCallbacks";

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // The bundle here can be null when the activity starts without saved state.
        SdkController.instance.onActivityEvent(1, activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        SdkController.instance.onActivityEvent(2, activity, null);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        SdkController.instance.onActivityEvent(3, activity, null);
        // The screen is named by the activity's fully qualified class name, with two null
        // arguments and a fixed label marking this as generic lifecycle tracking.
        ForterSDK.getInstance().trackNavigation(NavigationType.APP, activity.getClass().getName(), null, null, "GENERIC_LS_TRACK");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        SdkController.instance.onActivityEvent(4, activity, null);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        SdkController.instance.onActivityEvent(5, activity, null);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        SdkController.instance.onActivityEvent(6, activity, bundle);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        SdkController.instance.onActivityEvent(7, activity, null);
    }
}
