/*
 * Singleton that gates the SDK's public entry points on an integer lifecycle state and hands their
 * work to one shared executor. initialize sets state 1 and fails fast to 3 when the context or
 * session is missing. Otherwise it loads configuration on the executor and ends in 2 on success, 5
 * when loading fails, and 4 when applying the config or finding the context fails. States 3, 4 and
 * 5 make isDisabled true, so later calls are dropped before queuing. Queued tasks check again for
 * state 2 when they run.
 */
package app.event;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.forter.mobile.fortersdk.ConfigFetcher;
import com.forter.mobile.fortersdk.ConfigLoader;
import com.forter.mobile.fortersdk.Metrics;
import com.forter.mobile.fortersdk.SdkEvent;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;

import session.SessionState;

/**
 * responsible for managing the SDK lifecycle and event tracking
 * it initializes the SDK, tracks events, and manages the state of the SDK
 *
 */

public class SdkController implements ReportCallback {

    /**
     * Created eagerly; getInstance returns this same object.
     */
    public static final SdkController instance = new SdkController();
    public final ExecutorService executor = AppInfo.createExecutor();
    public volatile int state = 1;
    public final ReentrantLock stateLock = new ReentrantLock();

    public static SdkController getInstance() {
        return instance;
    }

    /**
     * Events 2 and 4 set and clear the session timer's forced flag before the isDisabled check, so
     * this happens even when the SDK is disabled.
     */
    public void onActivityEvent(final int event, final Activity activity, final Bundle savedInstateBundle) {
        SessionTimer timer;
        switch (event) {
            case 2 :
                synchronized (SessionTimer.class) {
                    timer = SessionTimer.INSTANCE;
                }
                timer.setForced(true);
                break;
            case 4 :
                synchronized (SessionTimer.class) {
                    timer = SessionTimer.INSTANCE;
                }
                timer.setForced(false);
                break;
        }

        if (isDisabled())
            return;

        executor.execute(new ActivityEventTask(this, event, activity, savedInstateBundle));
    }

    /**
     * Returns true as soon as the background load is queued, not when it succeeds; the outcome is
     * only visible through getState or isInitialized.
     */
    public boolean initialize(final Context context, final SessionState session) {

        stateLock.lock();
        this.state = 1;
        stateLock.unlock();

        // report is called while the state is still 1, so its isDisabled check passes and the
        // failure is queued. State 3 is set only afterwards.
        if (context == null || context.getApplicationContext() == null) {
            this.report(SdkEvent.INIT_FAILURE, null);
            stateLock.lock();
            this.state = 3;
            stateLock.unlock();
            return false;
        }

        if (session == null) {
            this.report(SdkEvent.INIT_FAILURE, null);
            stateLock.lock();
            this.state = 3;
            stateLock.unlock();
            return false;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {

                // below statement will load server configs and apply them.
                boolean initialized = true;
                final InitResult initResult;

                // An unconfigured session skips the remote load and is treated as a successful
                // local result.
                if(session.isConfigured()) {
                    final ConfigLoader loader = new ConfigLoader();

                    final String deviceId = session.getDeviceId();
                    // An empty device id or app key is replaced by a fixed fallback string before
                    // loading.
                    final String deviceIdValid = (!AppInfo.isEmpty(deviceId)) ? deviceId : "deadbeefcafe";

                    final String appKey = session.getAppKey();
                    final String appKeyValid = (!AppInfo.isEmpty(appKey)) ? appKey : "null";

                    initResult = loader.load(deviceIdValid, appKeyValid, new ConfigFetcher(new HttpTransport()), 3);

                } else {
                    initResult = new InitResult();
                    initResult.status = 1;
                    initResult.session = session;
                    initResult.isLocal = true;
                }

                // The failure is reported before the state moves to 5, so the report still passes
                // isDisabled.
                if (initResult.status != 1) {
                    SdkController.this.report(SdkEvent.INIT_FAILURE, null);
                    setState(SdkController.this, 5);
                }
                else {

                    // The result is rebound to a copy of the caller's session, with any error
                    // cleared, before the config is applied.
                    final SessionState localSession = new SessionState(session);
                    synchronized (initResult) {
                        initResult.error = null;
                        initResult.session = localSession;
                    }

                    final Core core = Core.instance;
                    if (context != null && context.getApplicationContext() != null) {
                        if (core.applyConfig(initResult)) {
                            final Context applicationContext = context.getApplicationContext();
                            synchronized (core) {
                                core.contextRef = new WeakReference<>(applicationContext);
                                core.dispatcher = new EventDispatcher(new Metrics());
                            }
                            // If the core is already started, only its events buffer is resumed.
                            // Otherwise a new buffer and handler thread are created, each failure
                            // is logged without stopping startup, the start time is recorded, and
                            // the core is started.
                            if (core.isStarted(true, false)) {
                                core.eventsBuffer.resume();
                            } else {
                                core.contextRef = new WeakReference<>(context.getApplicationContext());
                                core.dispatcher = new EventDispatcher(new Metrics());
                                try {
                                    core.eventsBuffer = new EventsBuffer();
                                } catch (Throwable e) {
                                    core.logError(String.format("ForterClient::initHelpers() -> got exception while creating new events_buffer!! : %s",
                                            e.getMessage()), null);
                                }
                                try {
                                    core.handlerThread = new HandlerThread("ForterClient");
                                    core.handlerThread.start();
                                    final Looper looper = core.handlerThread.getLooper();
                                    core.handler = new Handler(looper);
                                } catch (Throwable e) {
                                    core.logError(String.format("ForterClient::initHelpers() -> got exception while creating new handlerThread!! : %s",
                                            e.getMessage()), null);
                                }
                                core.startTime = System.currentTimeMillis();
                                core.start();
                            }
                        } else {
                            Logger.error("ForterClient", "Failed to initiate SDK -> failed updating conf internally");
                            core.report(SdkEvent.INIT_FAILURE, null);
                            initialized = false;
                        }
                    } else {
                        Logger.error("ForterClient", "Failed to initiate SDK -> context was null");
                        core.report(SdkEvent.INIT_FAILURE, null);
                        initialized = false;
                    }

                    // State 2 is reached only when the context was present and the config applied;
                    // both failure paths lead to 4.
                    setState(SdkController.this, initialized ? 2 : 4);
                }

            }
        });

        return true;
    }

    /**
     * Takes the same lock as getState so that state changes made from the executor are ordered
     * with reads.
     */
    public static void setState(final SdkController sdkController, final int state) {
        sdkController.stateLock.lock();
        sdkController.state = state;
        sdkController.stateLock.unlock();
    }

    public int getState() {

        int returnState;
        this.stateLock.lock();
        returnState = this.state;
        this.stateLock.unlock();

        return returnState;
    }

    /**
     * States 1 and 2 are not disabled. Calls made during initialization are therefore still
     * queued, but they are ignored at run time unless the state is 2 by then.
     */
    public final boolean isDisabled() {
        return this.getState() == 5 || this.getState() == 4 || this.getState() == 3;
    }

    public static boolean isInitialized(final SdkController controller) {
        return (controller.getState() == 2);
    }

    public void onAppEvent(final int event, final Context applicationContext) {
        if (isDisabled()) {
            return;
        }
        this.executor.execute(new AppEventTask(this, event, applicationContext));
    }

    /**
     * The message reaches the core only if the SDK is initialized when the task runs; no error
     * data is attached.
     */
    public void logMessage(final String message) {

        if (isDisabled())
            return;

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (isInitialized(SdkController.this)) {
                    Core.instance.logError(message, null);
                }
            }
        });
    }

    /**
     * Same gating as logMessage, but errorData is passed through to the core.
     */
    public void logEvent(final String message, final String errorData) {

        if (isDisabled())
            return;

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (isInitialized(SdkController.this)) {
                    Core.instance.logError(message, errorData);
                }
            }
        });
    }

    /**
     * A true result only means the event was queued. If the state is not 2 when the task runs, the
     * event is discarded without notice.
     */
    public boolean trackEvent(final TrackedEvent trackEvent) {

        if (isDisabled())
            return false;

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (isInitialized(SdkController.this)) {
                    Core.instance.track(trackEvent, true);
                }
            }
        });
        return true;
    }

    /**
     * Exceptions thrown by the core's report are swallowed on the executor. While the state is
     * still 1, failures are still forwarded.
     */
    @Override
    public void report(final SdkEvent event, final Object obj) {

        if (isDisabled())
            return;

        if (Core.instance == null)
            return;

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    Core.instance.report(event, obj);
                } catch (Throwable ignored) {
                }
            }
        });

    }


}
