/*
 * Static entry point of the stream SDK: init stores the app key and context and loads the
 * persisted session, and each later call first checks that a key is set, then delegates to
 * StreamSession or StreamReporter. A failed check is reported as an error and the call returns
 * without effect. Exceptions thrown by the delegates are caught here and sent through
 * StreamReporter.log as errors instead of reaching the caller. The empty appKey doubles as the
 * not-initialized state.
 */
package app.stream;

import android.content.Context;

import java.util.Map;

import app.tracking.CartPayload;
import app.tracking.CheckoutCompleteEvent;
import app.tracking.VisitProductEvent;

public class StreamSdk {

    /**
     * Empty until init receives a different key; isInitialized treats empty as not initialized.
     */
    public static String appKey = "";
    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static String getAppKey() {
        return appKey;
    }

    /**
     * Returns null when not initialized or when the session lookup throws; otherwise
     * StreamSession.getUkey, which creates and persists a key on first use.
     */
    public static String getUkey() {
        try {
            if (!isInitialized())
                return null;
            return StreamSession.getUkey();
        } catch (Exception e) {
            StreamReporter.log("StreamSdk getUkey err:" + e.toString(), true);
        }
        return null;
    }

    /**
     * Calling again with the same key does nothing, so the session loads once per key; a different
     * key replaces the context and reloads the session.
     */
    public static void init (Context ctx, String key) {
        try {
            if (!appKey.equals(key)) {
                // appKey must be set before loadSession, which reads it through getAppKey to open
                // the settings store for this key.
                appKey = key;
                context = ctx;
                StreamSession.loadSession();
            }
        } catch (Exception e) {
            StreamReporter.log("StreamSdk init err:" + e.toString(), true);
        }
    }

    /**
     * Each call on an uninitialized SDK also sends an error report.
     */
    public static boolean isInitialized() {
        final boolean isEmpty = appKey.isEmpty();
        if (isEmpty) {
            StreamReporter.log("StreamSdk not init", true);
        }
        return !isEmpty;
    }

    public static void login (String email) {
        try {
            if (!isInitialized()) return;
            StreamSession.login(email);
        } catch (Exception e) {
            StreamReporter.log("StreamSdk login err:" + e.toString(), true);
        }
    }

    public static void logout() {
        try {
            if (!isInitialized()) return;
            StreamSession.logout();
        } catch (Exception e) {
            StreamReporter.log("StreamSdk logout err:" + e.toString(), true);
        }
    }

    public static void processUrl(String url, ResultListener listener) {
        try {
            if (!isInitialized()) return;
            StreamSession.processUrl(url, listener);
        } catch (Exception e) {
            StreamReporter.log("StreamSdk processUrl err:" + e.toString(), true);
        }
    }

    public static void processParams(Map<String, String> params, ResultListener listener) {
        try {
            if (!isInitialized()) return;
            StreamSession.processParams(params, listener);
        } catch (Exception e) {
            StreamReporter.log("StreamSdk processParams err:" + e.toString(), true);
        }
    }

    public static void reportCart(CartPayload payload) {
        try {
            if (!isInitialized()) return;
            StreamReporter.reportCart(payload);
        } catch (Exception e) {
            StreamReporter.log("StreamSdk reportCart err:" + e.toString(), true);
        }
    }

    public static void reportOrder(CheckoutCompleteEvent event) {
        try {
            if (!isInitialized()) return;
            StreamReporter.reportOrder(event);
        } catch (Exception e) {
            StreamReporter.log("StreamSdk reportOrder err:" + e.toString(), true);
        }
    }

    public static void reportProduct(VisitProductEvent event){
        try {
            if (!isInitialized()) return;
            StreamReporter.reportProduct(event);
        } catch (Exception e) {
            StreamReporter.log("StreamSdk reportProduct err:" + e.toString(), true);
        }
    }

}
