// Stand-in for the Forter SDK's client core (app.event.Core, missing from the project; written from its callers in
// app.event and app.session): holds the session, remote config, context and helpers SdkController sets up, starts the
// collectors and location tracking, buffers tracked events and flushes them to the dispatcher.
package app.event;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.forter.mobile.fortersdk.SdkEvent;

import org.json.JSONArray;

import java.lang.ref.WeakReference;

import app.identity.MobileIdProvider;
import app.session.LocationUpdater;
import session.SessionState;

public class Core implements ReportCallback {
    public static final Core instance = new Core();

    /** Events added without a flush are sent this long after the app is stopped. */
    private static final long STOP_FLUSH_DELAY = 10 * 1000L;

    public WeakReference<Context> contextRef;
    public EventDispatcher dispatcher;
    public EventsBuffer eventsBuffer = new EventsBuffer();
    public HandlerThread handlerThread;
    public Handler handler;
    public long startTime;
    public ConfigStore configStore;
    public SessionState sessionState;
    public MobileIdProvider mobileIdProvider;
    public LocationUpdater locationUpdater;
    public final Consent consentManager = new Consent();
    public boolean flushing;
    private boolean started;

    /** Whether the user lets the SDK track location. */
    public static class Consent {
        public volatile boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public synchronized boolean isReady() {
        return started && sessionState != null;
    }

    /** Started, and with a handler thread when needsHandler, and with a session when needsSession. */
    public synchronized boolean isStarted(boolean needsHandler, boolean needsSession) {
        return started && (!needsHandler || handler != null) && (!needsSession || sessionState != null);
    }

    /** Takes the loaded session and remote config; false when the result carries no session. */
    public synchronized boolean applyConfig(InitResult result) {
        if (result.session == null) return false;
        sessionState = result.session;
        configStore = new ConfigStore(result.config);
        mobileIdProvider = new MobileIdProvider(sessionState.getDeviceId());
        return true;
    }

    public Context getContext() {
        WeakReference<Context> ref;
        synchronized (this) {
            ref = contextRef;
        }
        return ref == null ? null : ref.get();
    }

    public void start() {
        synchronized (this) {
            started = true;
        }
        eventsBuffer.resume();
        Context context = getContext();
        if (context == null) return;
        startTracking(context);
        EventFactory.executor.execute(new SensorsEventTask(context));
    }

    /** Location updates (with the user's consent) and, when the remote config names display kinds, display changes. */
    public void startTracking(Context context) {
        if (consentManager.enabled && locationUpdater == null) {
            locationUpdater = new LocationUpdater();
            locationUpdater.startLocationUpdates(context, 30, 0);
        }
        JSONArray displayTypes = ConfigParser.getConfigArray(RemoteConfig.getConfigItems("app/display"), "types");
        if (displayTypes != null && ContextUtils.getDisplayManager(context) != null) {
            ContextUtils.getDisplayManager(context).registerDisplayListener(
                    new DisplayEventListener(context, displayTypes), new Handler(Looper.getMainLooper()));
        }
    }

    /** Lifecycle codes 1-7 (created ... destroyed): a resume refreshes the device events, a stop schedules a flush. */
    public void handleEvent(int event, Context context) {
        if (event == 3) {
            EventFactory.executor.execute(new InfoEventTask(context));
        } else if (event == 5) {
            synchronized (this) {
                if (flushing || handler == null) return;
                flushing = true;
                handler.postDelayed(new ClientStopTask(this), STOP_FLUSH_DELAY);
            }
        }
    }

    public void track(TrackedEvent event, boolean flush) {
        EventsBuffer buffer;
        synchronized (this) {
            buffer = eventsBuffer;
        }
        buffer.add(event);
        if (flush) flush();
    }

    public void flush() {
        EventDispatcher target;
        EventsBuffer buffer;
        synchronized (this) {
            target = dispatcher;
            buffer = eventsBuffer;
        }
        if (target != null) target.dispatch(buffer.drain());
    }

    public void logError(String message, String data) {
        track(new ErrorEvent(System.currentTimeMillis(), message, data), false);
    }

    public void updateLocation(Location location) {
        Context context = getContext();
        if (context != null) EventFactory.executor.execute(new LocationTask(context, location));
    }

    public synchronized void updateSession(SessionState session) {
        sessionState = session;
    }

    @Override
    public void report(SdkEvent event, Object obj) {
        Logger.log("ForterClient", "report " + event + (obj == null ? "" : ": " + obj));
    }
}
