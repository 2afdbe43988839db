/*
 * Starts a loopback HTTP server, points HttpClient at it and initialises StreamSdk for one shop
 * before each test. Stream links built by link are fed to processUrl, and the results and products
 * the SDK hands back are collected through the listener. Every request the SDK then makes is
 * queued as method, path with query, and body; next picks requests out by path and param decodes
 * their query values. Static SDK state is reset in setUp so that each test starts from a fresh
 * init.
 */
package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.net.HttpClient;
import app.tracking.CartPayload;
import app.tracking.CheckoutCompleteEvent;
import app.tracking.VisitProductEvent;
import cart.CartItem;

/** The start page hands a stream link to the SDK; the SDK's reports reach the trackers (here a loopback server). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StreamSdkTest {
    static final String SHOP = "shop.example";

    HttpServer server;
    final LinkedBlockingQueue<String[]> requests = new LinkedBlockingQueue<>(); // {method, path?query, body}
    /**
     * The answer every request gets. A test changes it before the calls that should see a
     * different answer.
     */
    String reply = "{\"code\":\"100\",\"data\":{}}";

    final List<String[]> results = new ArrayList<>();
    final List<CartItem> products = new ArrayList<>();
    /**
     * Collects what processUrl delivers: one entry per result shown, plus every product from the
     * link's cart.
     */
    final ResultListener listener = new ResultListener() {
        @Override public void onResult(String title, String description) { results.add(new String[]{title, description}); }
        @Override public void onProducts(List<CartItem> items) { products.addAll(items); }
    };

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            // The raw path and raw query are kept undecoded, so param sees %26 inside a value
            // rather than a real separator. A request with no query is stored as "path?null".
            requests.add(new String[]{exchange.getRequestMethod(), exchange.getRequestURI().getRawPath() + "?"
                    + exchange.getRequestURI().getRawQuery(), body.toString("UTF-8")});
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) { os.write(out); }
        });
        server.start();
        HttpClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        // These fields are static, so they are cleared before init and no app key or ukey carries
        // over from another test.
        StreamSdk.appKey = "";
        StreamSession.ukey = "";
        StreamSdk.init(RuntimeEnvironment.getApplication(), SHOP);
    }

    @After
    public void tearDown() {
        server.stop(0);
        HttpClient.baseUrl = null;
    }

    static String b64(String s) {
        // NO_WRAP keeps line breaks out of the encoded value.
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    static String link(String... pairs) throws Exception {
        StringBuilder sb = new StringBuilder("https://" + SHOP + "/products/dress?");
        for (int i = 0; i < pairs.length; i += 2) {
            sb.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "utf-8"));
        }
        return sb.toString();
    }

    /** The next request to the given path, or fails after 10 s. */
    String[] next(String path) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Requests to other paths are taken off the queue and dropped, and each poll waits
            // only for the time left before the shared deadline.
            String[] r = requests.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            if (r != null && r[1].startsWith(path)) return r;
        }
        throw new AssertionError("no request to " + path);
    }

    static String param(String query, String name) throws Exception {
        // Splits the part after '?' on '&' and decodes the first value whose name matches, or
        // returns null. In "?a=1&b=x%26y", b decodes to "x&y".
        for (String kv : query.substring(query.indexOf('?') + 1).split("&")) {
            if (kv.startsWith(name + "=")) return URLDecoder.decode(kv.substring(name.length() + 1), "utf-8");
        }
        return null;
    }

    @Test
    public void linkDeliversMessageAndCartAndReportsTheClick() throws Exception {
        // Message numbers are built as prefix, then seconds since the epoch, then an index; the
        // later checks on age and prefix rely on this shape.
        long now = System.currentTimeMillis() / 1000;
        String messageNo = "pr7-" + now + "-1";
        StreamSdk.processUrl(link(
                "stream_msg_no", messageNo,
                "stream_iup", "push",
                "stream_ukey", "u123",
                "stream_m", b64("{\"code\":\"OFF10\",\"desc\":\"Ten off today\"}"),
                "stream_skus", b64("{\"skus\":[{\"id\":\"s1\",\"quantity\":2,\"properties\":{\"product_id\":\"p9\",\"sku\":\"SK-1\"}}]}")),
                listener);

        // stream_m supplies the single result as code and desc. stream_skus supplies the product:
        // product_id from properties, the extra info from the sku id, the quantity, and properties
        // as the SKU JSON.
        assertEquals(1, results.size());
        assertEquals("OFF10", results.get(0)[0]);
        assertEquals("Ten off today", results.get(0)[1]);
        assertEquals(1, products.size());
        CartItem item = products.get(0);
        assertEquals("p9", item.getProductId());
        assertEquals("s1", item.getExtraInfo());
        assertEquals(2, item.getQuantity());
        assertEquals("SK-1", item.getSkuJson().getString("sku"));

        // the click goes out as a GET naming the shop (not an Android Context), the message and the ukey from the link
        String[] click = next("/notify/click-report");
        assertEquals("GET", click[0]);
        assertEquals(SHOP, param(click[1], "shop"));
        assertEquals(messageNo, param(click[1], "stream_msg_no"));
        assertEquals("u123", param(click[1], "stream_ukey"));
        assertEquals("push", param(click[1], "stream_iup"));

        // one result per message prefix; results older than 30 days, or without a time, are not shown
        StreamSdk.processUrl(link("stream_msg_no", "pr7-" + now + "-2", "stream_code", "A", "stream_code_desc", b64("again")), listener);
        // 31 days back is 31 × 24 × 3600 = 2,678,400 seconds before now.
        StreamSdk.processUrl(link("stream_msg_no", "old-" + (now - 31L * 24 * 3600) + "-1", "stream_code", "B", "stream_code_desc", b64("old")), listener);
        StreamSdk.processUrl(link("stream_msg_no", "nt-1", "stream_code", "C", "stream_code_desc", b64("no time")), listener);
        assertEquals(1, results.size());
        // A new prefix carrying the current time is shown, so the count rises to 2.
        StreamSdk.processUrl(link("stream_msg_no", "new-" + now + "-1", "stream_code", "D", "stream_code_desc", b64("fresh")), listener);
        assertEquals(2, results.size());
        assertEquals("fresh", results.get(1)[1]);
    }

    @Test
    public void linkValuesKeepTheirPercentAndAmpersand() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // link encodes % as %25 and & as %26, and the SDK must decode them back into "50%OFF" and
        // "B&M" without splitting the value.
        StreamSdk.processUrl(link("stream_msg_no", "pct-" + now + "-1", "stream_code", "50%OFF", "stream_code_desc", b64("Half price")), listener);
        StreamSdk.processUrl(link("stream_msg_no", "amp-" + now + "-1", "stream_code", "B&M", "stream_code_desc", b64("Two for one")), listener);
        assertEquals(2, results.size());
        assertEquals("50%OFF", results.get(0)[0]);
        assertEquals("B&M", results.get(1)[0]);
        assertEquals("Two for one", results.get(1)[1]);
    }

    @Test
    public void cartOrderAndProductReportsCarryShopAndRecentMessage() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        String messageNo = "m1-" + now + "-9";
        StreamSdk.processUrl(link("stream_msg_no", messageNo, "stream_ukey", "u77"), listener);
        // Waits for the click report, so that the link's ukey and message number are in place
        // before the cart is reported.
        next("/notify/click-report");

        CartPayload cart = new CartPayload();
        cart.addItem("img.png", "Dress", "p1", "v1", 1999, 3);
        StreamSdk.reportCart(cart);
        String[] cartReq = next("/notify/cart");
        assertEquals("POST", cartReq[0]);
        assertEquals(SHOP, param(cartReq[1], "shop"));
        JSONObject cartJson = new JSONObject(cartReq[2]);
        assertEquals("u77", cartJson.getString("ukey"));
        assertEquals(messageNo, cartJson.getString("stream_msg_no"));
        // The line price is the unit price times the quantity: 1999 × 3 = 5997.
        assertEquals(5997, cartJson.getJSONArray("cart").getJSONObject(0).getInt("final_line_price"));

        StreamSdk.reportOrder(new CheckoutCompleteEvent("O-1", "a@b.example", "", "USD", 2500));
        // Order and product reports go to /log/report, with their JSON carried in the p query
        // value.
        JSONObject order = new JSONObject(param(next("/log/report")[1], "p"));
        assertEquals("checkout-complete", order.getString("event"));
        assertEquals(SHOP, order.getJSONObject("option").getString("shop"));
        assertEquals(messageNo, order.getJSONObject("option").getString("stream_msg_no"));

        StreamSdk.reportProduct(new VisitProductEvent("Dress", 1999, "p1", "https://" + SHOP + "/products/p1", "img.png"));
        JSONObject visit = new JSONObject(param(next("/log/report")[1], "p"));
        assertEquals("visit-product", visit.getString("event"));
        assertEquals(SHOP, visit.getJSONObject("option").getString("shop"));
        // Unlike the order, the product visit carries the message number at the top level, outside
        // option.
        assertEquals(messageNo, visit.getString("stream_msg_no"));
    }

    @Test
    public void loginSubscribesTheEmailAndKeepsTheUkeyTheTrackerGives() throws Exception {
        // Set before login, so the subscribe call gets an answer carrying a new ukey.
        reply = "{\"code\":\"100\",\"data\":{\"ukey\":\"from-tracker\"}}";
        // A ukey exists before login, and that is the one the subscribe body must carry.
        String first = StreamSdk.getUkey();
        assertNotNull(first);
        StreamSdk.login("a@b.example");
        String[] sub = next("/notify/subscribe-success");
        assertEquals(SHOP, param(sub[1], "shop"));
        JSONObject body = new JSONObject(sub[2]);
        assertEquals("a@b.example", body.getString("email"));
        assertEquals(first, body.getString("ukey"));
        long end = System.currentTimeMillis() + 10000;
        while (!"from-tracker".equals(StreamSdk.getUkey()) && System.currentTimeMillis() < end) Thread.sleep(20);
        assertEquals("from-tracker", StreamSdk.getUkey());
        // kept in the SDK's store: a new session for the same shop reads it back
        StreamSession.ukey = "";
        // Reloading the session restores the ukey that login stored.
        StreamSession.loadSession();
        assertTrue("from-tracker".equals(StreamSession.getUkey()));
    }

    @Test
    public void aCartReportCarriesATitleOutsideAsciiIntact() throws Exception {
        CartPayload cart = new CartPayload();
        cart.addItem("img.png", "Robe d'été", "p1", "v1", 1999, 1);
        StreamSdk.reportCart(cart);
        // The server decodes bodies as UTF-8, so this checks that the title's é characters survive
        // the trip unchanged.
        JSONObject cartJson = new JSONObject(next("/notify/cart")[2]);
        assertEquals("Robe d'été", cartJson.getJSONArray("cart").getJSONObject(0).getString("title"));
    }
}
