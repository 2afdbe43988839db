package com.dalrizo.cartcomponent;

import com.dalrizo.app.AgainstShopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_OrderPaymentActivity;
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_PayNowSuccessActivity;
import com.dalrizo.commonbase.sty_model.STY_SerializableMap;
import com.dalrizo.commonbase.sty_net.NetUser;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.sty_utils.CartAdder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrenor.DalrizoFashion.ui.activity.ResultActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Paying an unpaid order from its pay screen (STY_OrderPaymentActivity, as the order details page opens it) through each
 * provider's flow, against the shop server stand-in, whose providers decline unless the test has them accept.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentFlowsTest extends AgainstShopServer {

    private JsonObject order;

    /** A signed-in shopper with one unpaid order (created on the server as the checkout page does). */
    private void unpaidOrder() throws Exception {
        AtomicBoolean registered = new AtomicBoolean();
        NetUser.INSTANCE.netRegisterAccount("payer@example.com", "secret1", 0, null, (data, msg) -> { registered.set(data != null); return null; });
        await(registered::get);
        AtomicReference<String> added = new AtomicReference<>();
        new CartAdder().postCartWithCallback(RuntimeEnvironment.getApplication(),
                new JSONObject().put("sku_id", "10101").put("quantity", "1"), null, (result, data) -> added.set(result));
        await(() -> added.get() != null);
        JsonObject address = api("POST", "address", "{\"firstname\":\"Ann\",\"lastname\":\"Lee\",\"address_1\":\"1 Main St\","
                + "\"city\":\"Austin\",\"postcode\":\"73301\",\"phone\":\"5125550100\",\"country_id\":\"223\"}").getAsJsonObject();
        String id = api("POST", "order", "{\"address_id\":\"" + address.get("id").getAsString() + "\"}").getAsJsonObject().get("id").getAsString();
        order = serverOrder(id);
    }

    private JsonObject serverOrder(String id) throws Exception {
        return api("GET", "order/" + id, null).getAsJsonObject();
    }

    private String orderStatus() throws Exception {
        return serverOrder(order.get("id").getAsString()).get("order_status").getAsString();
    }

    /** The pay screen as the order details page starts it, with the server's payment methods and the one picked. */
    private STY_OrderPaymentActivity payScreen(String method, String channel) {
        JsonArray methods = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("payment_methods")) {
            JsonObject m = e.getAsJsonObject();
            // the screen picks the method by name: Google Pay through another channel is left out
            if (!m.get("name").getAsString().equals(method) || m.get("channel").getAsString().equals(channel)) methods.add(m);
        }
        STY_SerializableMap trace = new STY_SerializableMap();
        trace.map = new HashMap<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), STY_OrderPaymentActivity.class)
                .putExtra("PaymentMethodsList", methods.toString())
                .putExtra("PaymentMethodsOrderId", order.get("id").getAsString())
                .putExtra("PaymentMethodsPaymentMethod", method)
                .putExtra("PaymentMethodsCurrencyCode", "USD")
                .putExtra("is_recall", "0")
                .putExtra("orderNo", order.get("order_no").getAsString())
                .putExtra("phone", "5125550100")
                .putExtra("orderTotal", "$44.98")
                .putExtra("PaymentMethodsPayTraceMap", trace);
        return Robolectric.buildActivity(STY_OrderPaymentActivity.class, intent).setup().get();
    }

    private void pay(STY_OrderPaymentActivity screen) {
        screen.findViewById(R.id.orderDetailPaymentPayNow).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Adyen's redirect methods (KNET, BENEFIT, a card's 3DS): the result page posts adyen/payment and hands the redirect
     *  action to Adyen's RedirectComponent, which opens the bank's page; its return to adyencheckout:// opens the result
     *  page again, which posts adyen/back. Answers that page. */
    private ResultActivity adyenRedirectAndReturn() throws Exception {
        pay(payScreen("knet", "adyen"));
        Intent toResult = awaitStarted();
        assertEquals(ResultActivity.class.getName(), toResult.getComponent().getClassName());
        Robolectric.buildActivity(ResultActivity.class, toResult).setup();
        Intent bank = awaitStarted();
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        String redirectResult = bank.getData().getQueryParameter("redirectResult");
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("adyencheckout://com.talrenor.DalrizoFashion?redirectResult=" + redirectResult));
        return Robolectric.buildActivity(ResultActivity.class, back).setup().get();
    }

    @Test
    public void adyenRedirectDeclinedLeavesTheOrderUnpaid() throws Exception {
        unpaidOrder();
        ResultActivity back = adyenRedirectAndReturn();
        await(back::isFinishing);
        assertEquals("1", orderStatus());
        // the declined payment goes to the order's details (/order/orderDetails), not to the success page
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void adyenRedirectAcceptedPaysTheOrderAndOpensTheSuccessPage() throws Exception {
        unpaidOrder();
        server.acceptPayments(true);
        adyenRedirectAndReturn();
        Intent next = awaitStarted();
        assertEquals("4", orderStatus());
        assertEquals(STY_PayNowSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.get("order_no").getAsString(), next.getStringExtra("order_code_id"));
    }

    /** ARouter starts screens from the application it was first initialised with (its init runs once per JVM): this
     *  test's application, as on a device, where there is one. */
    @Before
    public void routeFromThisApplication() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** The next screen the app starts, once the requests before it have answered. */
    private static Intent awaitStarted() throws Exception {
        AtomicReference<Intent> next = new AtomicReference<>();
        await(() -> next.get() != null || next.compareAndSet(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) && next.get() != null);
        return next.get();
    }

    /** A call to the shop server as the signed-in shopper; answers the envelope's data. */
    private JsonElement api(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/app/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + STY_UserSPUtils.getInstance().getString("ACCESS_TOKEN"));
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            JsonObject envelope = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(envelope.toString(), 0, envelope.get("code").getAsInt());
            return envelope.get("data");
        }
    }
}
