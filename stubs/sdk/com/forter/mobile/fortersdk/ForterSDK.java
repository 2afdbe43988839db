// Stand-in for the Forter SDK's public facade (com.forter.mobile.fortersdk.ForterSDK; not served), which the app also
// names fraud.FraudSdk and fraudtrack.FraudTracker. It hands each call to the SDK's own internals kept in the project
// (app.event.SdkController and its Core); their sender (Metrics) reaches no fraud service.
package com.forter.mobile.fortersdk;

import android.app.Application;
import android.content.Context;

import com.forter.mobile.fortersdk.models.NavigationType;
import com.forter.mobile.fortersdk.models.TrackType;

import org.json.JSONObject;

import java.util.Locale;

import app.event.NavigationEvent;
import app.event.SdkController;
import app.event.TrackEvent;
import app.session.ActivityTrackingCallbacks;
import session.SessionState;

public class ForterSDK {
    private static final ForterSDK instance = new ForterSDK();

    public static ForterSDK getInstance() {
        return instance;
    }

    /** siteId is the merchant's site key, mobileUid the device id the app reports as forter_mobile_id. */
    public boolean init(Context context, String siteId, String mobileUid) {
        return SdkController.instance.initialize(context, new SessionState(siteId, mobileUid));
    }

    public Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return new ActivityTrackingCallbacks();
    }

    public boolean trackAction(TrackType type) {
        return SdkController.instance.trackEvent(new TrackEvent(System.currentTimeMillis(), type));
    }

    public boolean trackAction(TrackType type, String value) {
        return SdkController.instance.trackEvent(new TrackEvent(System.currentTimeMillis(), type, value));
    }

    public boolean trackAction(TrackType type, JSONObject value) {
        return SdkController.instance.trackEvent(new TrackEvent(System.currentTimeMillis(), type, value));
    }

    public boolean trackEvent(TrackType type) {
        return trackAction(type);
    }

    public boolean trackNavigation(NavigationType type, String screenName) {
        return trackNavigation(type, screenName, null, null, null);
    }

    public boolean trackNavigation(NavigationType type, String screenName, String itemId, String itemCategory, String otherInfo) {
        NavigationEvent event = new NavigationEvent();
        event.pageName = type.name().toLowerCase(Locale.ROOT);
        event.pageTitle = screenName;
        event.pageId = itemId;
        event.pageCategory = itemCategory;
        event.other = otherInfo;
        return SdkController.instance.trackEvent(event);
    }
}
