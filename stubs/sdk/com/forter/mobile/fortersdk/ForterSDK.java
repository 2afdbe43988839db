// A stand-in for the Forter fraud SDK (com.forter.mobile.fortersdk, not served by any registry): a plain fraud-service
// stand-in that keeps its settings and the actions it was told about, and sends nothing.
package com.forter.mobile.fortersdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.forter.mobile.fortersdk.models.NavigationType;
import com.forter.mobile.fortersdk.models.TrackType;

import java.util.ArrayList;
import java.util.List;

public final class ForterSDK {
    private static final ForterSDK INSTANCE = new ForterSDK();

    private String siteId;
    private String mobileId;
    private final List<String> tracked = new ArrayList<>();

    public static ForterSDK getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String siteId, String mobileId) {
        this.siteId = siteId;
        this.mobileId = mobileId;
    }

    public String getSiteId() {
        return siteId;
    }

    /** Reports each activity the app shows as an APP navigation. */
    public Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {
                trackNavigation(NavigationType.APP, activity.getClass().getName());
            }
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        };
    }

    public synchronized boolean trackAction(TrackType type) {
        return trackAction(type, null);
    }

    public synchronized boolean trackAction(TrackType type, String value) {
        tracked.add(value == null ? type.name() : type.name() + ":" + value);
        return true;
    }

    public boolean trackEvent(TrackType type) {
        return trackAction(type);
    }

    public synchronized boolean trackNavigation(NavigationType type, String screenName) {
        tracked.add(type.name() + ":" + screenName);
        return true;
    }

    public synchronized List<String> getTracked() {
        return new ArrayList<>(tracked);
    }
}
