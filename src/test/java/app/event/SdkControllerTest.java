/*
 * Runs the fraud SDK's singletons under Robolectric. One test drives the controller through a
 * failed initialize, a successful start through ForterSDK.init, and then a forced state in which
 * tracking is refused. The other test hands Core a remote config and checks which collectors send
 * events and which fields they fill. Both tests read outgoing events from the dispatcher's metrics
 * list and call settle to wait for the background executors.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.TrackType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The fraud SDK as the app's Application starts it (ForterSDK.init, as STY_AppMainApplication calls it): its
 * state machine, and the remote config turning collectors on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkControllerTest {
    /**
     * A shared singleton, so the state it reports is the same object that ForterSDK.init and
     * trackAction act on.
     */
    private final SdkController sdk = SdkController.instance;
    private final Application app = RuntimeEnvironment.getApplication();

    /** The SDK's tasks queue further tasks on each other's executor: let both run dry a few times. */
    private static void settle() throws Exception {
        // Each round blocks on an empty task on both executors, for up to 30 s each, after which a
        // TimeoutException fails the test. Four rounds give work that one executor queues onto the
        // other a chance to run.
        for (int i = 0; i < 4; i++) {
            SdkController.instance.executor.submit(() -> { }).get(30, TimeUnit.SECONDS);
            EventFactory.executor.submit(() -> { }).get(30, TimeUnit.SECONDS);
        }
    }

    /** The payloads handed to the sender under this event name. */
    private static List<JSONObject> sent(String name) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (EventBase event : Core.instance.dispatcher.metrics.sent) {
            // Every event with a matching name is cast to EventWithPayload and its payloadJson is
            // parsed. The list keeps the order of metrics.sent, so its last element is the newest
            // send.
            if (event.name.equals(name)) out.add(new JSONObject(((EventWithPayload) event).payloadJson));
        }
        return out;
    }

    private void start() throws Exception {
        assertTrue(ForterSDK.getInstance().init(app, "site-key", "device-1"));
        settle();
    }

    @Test
    public void initialisesTracksAndDropsEventsWhenDisabled() throws Exception {
        Logger.enabled = true;
        // A null second argument makes initialize return false and leaves state 3. Logging is on
        // only around this call and the settle, so the failure report reaches ShadowLog.
        assertFalse(sdk.initialize(app, null));
        assertEquals(3, sdk.getState());
        settle();
        Logger.enabled = false;
        assertTrue("the failed init is reported", ShadowLog.getLogsForTag("Sdk-ForterClient").stream()
                .anyMatch(log -> log.msg.equals("report INIT_FAILURE")));
        // Before any successful init, trackAction refuses and returns false.
        assertFalse(ForterSDK.getInstance().trackAction(TrackType.ADD_TO_CART, "sku-1"));

        start();
        assertEquals(2, sdk.getState());
        // The device id given to init becomes the mobile id.
        assertEquals("device-1", Core.instance.mobileIdProvider.getMobileId());
        assertTrue(ForterSDK.getInstance().trackAction(TrackType.ADD_TO_CART, "sku-1"));
        settle();
        List<JSONObject> tracks = sent("app/track");
        JSONObject data = tracks.get(tracks.size() - 1).getJSONObject("data");
        assertEquals("ADD_TO_CART", data.getString("trackType"));
        assertEquals("sku-1", data.getString("trackInfo"));

        // With state forced to 5, trackAction returns false, and app event 3 sends nothing: the
        // sent count stays at its earlier value.
        SdkController.setState(sdk, 5);
        int before = Core.instance.dispatcher.metrics.sent.size();
        assertFalse(ForterSDK.getInstance().trackAction(TrackType.ACCOUNT_LOGIN, "a@b.c"));
        sdk.onAppEvent(3, app);
        settle();
        assertEquals(before, Core.instance.dispatcher.metrics.sent.size());
    }

    @Test
    public void remoteConfigTurnsCollectorsAndFieldsOnAndOff() throws Exception {
        start();
        // Counts are compared against baselines, not zero, because metrics.sent keeps every event
        // sent so far.
        int files = sent("app/files").size();
        new FilesEventTask().run();
        settle();
        assertEquals("no app/files feature: nothing collected", files, sent("app/files").size());

        InitResult result = new InitResult();
        result.session = Core.instance.sessionState;
        // Three features: app/files with two path-list overrides named root and none, app/netstat
        // at priority 503, and an error event whose data field is overridden with 500.
        result.config = new JSONObject("{features: ["
                + "{featureName: 'app/files', featureType: 'collect', priority: '200',"
                + "  keysOverride: {root: '[\"/\"]', none: '[\"/no/such/path\"]'}},"
                + "{featureName: 'app/netstat', featureType: 'collect', priority: '503', keysOverride: {lps: '{}'}},"
                + "{featureName: 'error', featureType: 'event', priority: '200', keysOverride: {data: '500'}}]}");
        assertTrue(Core.instance.applyConfig(result));

        int netstat = sent("app/netstat").size();
        new FilesEventTask().run();
        new NetstatEventTask(app).run();
        settle();
        List<JSONObject> fileEvents = sent("app/files");
        assertEquals(files + 1, fileEvents.size());
        JSONObject found = fileEvents.get(fileEvents.size() - 1).getJSONObject("data");
        // The override names become keys of the event's data: the list holding "/" reads true and
        // the list of a missing path reads false.
        assertTrue(found.getBoolean("root"));
        assertFalse(found.getBoolean("none"));
        assertEquals("priority 503 turns a feature off", netstat, sent("app/netstat").size());

        JSONObject error = new ErrorEvent(1L, "boom", "stack").getData();
        assertEquals("boom", error.getString("msg"));
        assertFalse("an override of 500 leaves the field out", error.has("data"));
    }
}
