/*
 * Tests TraceLogUploader against a loopback HttpServer. queueSave writes a log row into the
 * ObjectBox box of STY_TraceLogInfo, and scheduleNext starts an upload. The rows left in the box,
 * and their retry counts, show what the uploader made of the host's answer. traceHost points
 * STY_TraceBaseApi at the server it starts, so it must be called before saving any log the test
 * expects to see posted. Saves and uploads finish in the background, so the tests poll with await
 * instead of reading state right after a call.
 */
package app.tracelog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalrizo.commonbase.sty_base.STY_MyApplication;
import com.dalrizo.commonbase.sty_buriedData.STY_TraceLogInfo;
import com.dalrizo.commonbase.sty_logevent.service.api.STY_TraceBaseApi;
import com.sun.net.httpserver.HttpServer;

import io.objectbox.Box;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The trace-log queue: a saved log is posted to the trace-log host and dropped only once that host took it. */
@RunWith(RobolectricTestRunner.class)
public class TraceLogUploaderTest {

    /**
     * Polls every 20 ms, up to 1000 times (about 20 s), then fails the test if the condition still
     * doesn't hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) Thread.sleep(20);
        assertTrue(done.getAsBoolean());
    }

    /** A trace-log host on a free loopback port that answers every post with status and notes it in received; the app is pointed at it. */
    private static HttpServer traceHost(int status, List<String> received) throws IOException {
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(body);
            received.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + body);
            // A length of -1 sends the status with no body, so the uploader can judge the post
            // only by this code.
            ex.sendResponseHeaders(status, -1);
            ex.close();
        });
        host.start();
        // The URL is a static setting of the app, so it keeps pointing at the last host created
        // until it is set again.
        STY_TraceBaseApi.INSTANCE.setUrlPath("http://127.0.0.1:" + host.getAddress().getPort());
        return host;
    }

    @Test
    public void savedLogIsSentThenDroppedAndKeptForRetryWhenTheHostIsDown() throws Exception {
        Box<STY_TraceLogInfo> box = STY_MyApplication.boxStore.boxFor(STY_TraceLogInfo.class);
        List<String> received = new CopyOnWriteArrayList<>();
        HttpServer host = traceHost(200, received);
        try {
            TraceLogUploader.queueSave(new JSONObject().put("event", "launch"));
            // The save runs asynchronously; the row appears in the box once it has been written.
            await(() -> box.count() == 1);
            TraceLogUploader.scheduleNext();
            await(() -> box.count() == 0);
            // Exactly one POST reached the host, on the bury-log path, with the saved JSON
            // unchanged as its body.
            assertEquals(List.of("POST /v1/dot/topic/bury-log-app {\"event\":\"launch\"}"), received);
        } finally {
            host.stop(0);
        }

        // the empty queue waits 60 s; a newly saved log brings that attempt forward (resumeIfPending).
        // Nothing listens there: the log stays, with one more retry
        await(() -> TraceLogUploader.INSTANCE.getHandler().hasMessages(1)
                && TraceLogUploader.INSTANCE.getHandler().getLooper().getQueue().isIdle());
        // Opening a server socket on port 0 and closing it at once yields a free port, so a
        // connection to it is refused instead of answered.
        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) { closedPort = s.getLocalPort(); }
        // From here on the uploader posts to that closed port.
        STY_TraceBaseApi.INSTANCE.setUrlPath("http://127.0.0.1:" + closedPort);
        TraceLogUploader.queueSave(new JSONObject().put("event", "cart"));
        // The failed post keeps the row and raises its retry count from 0 to 1.
        await(() -> box.count() == 1 && box.getAll().get(0).retry == 1);
        // Half a second later retry is still 1: the failure did not lead to an immediate second
        // attempt.
        Thread.sleep(500);
        assertEquals(1, box.getAll().get(0).retry);
    }

    @Test
    public void aLogTheHostRefusesIsKeptAndTriedAgain() throws Exception {
        Box<STY_TraceLogInfo> box = STY_MyApplication.boxStore.boxFor(STY_TraceLogInfo.class);
        // Every post is answered with 400; what the host received isn't checked in this test.
        HttpServer host = traceHost(400, new CopyOnWriteArrayList<>());
        try {
            TraceLogUploader.queueSave(new JSONObject().put("event", "launch"));
            await(() -> box.count() == 1);
            TraceLogUploader.scheduleNext();
            // refused: the log stays, with one more retry, and the next upload waits its 60 s
            await(() -> box.getAll().get(0).retry >= 1 && TraceLogUploader.INSTANCE.getHandler().hasMessages(1));
        } finally {
            host.stop(0);
        }
    }
}
