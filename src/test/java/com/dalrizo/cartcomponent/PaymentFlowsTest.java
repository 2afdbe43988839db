package com.dalrizo.cartcomponent;

import com.dalrizo.app.AgainstShopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_CartActivity;
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_OrderConfirmationNewActivity;
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_OrderPaymentActivity;
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_PayNowSuccessActivity;
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_OrderPayNowAdapter;
import com.dalrizo.mecomponent.sty_activity.sty_orders.STY_OrderDetailsActivity;
import com.dalrizo.cartcomponent.sty_utils.STY_PaypalResultUtils;
import com.dalrizo.cartcomponent.sty_utils.STY_Stripe3DS2lResultUtils;
import com.dalrizo.commonbase.sty_model.STY_SerializableMap;
import com.dalrizo.commonbase.sty_net.STY_NetAppSettings;
import app.settings.cache.ResponseSettingsCache;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.sty_utils.CartAdder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrenor.DalrizoFashion.ui.activity.AfterPayResultActivity;
import com.talrenor.DalrizoFashion.ui.activity.GooglePayResultActivity;
import com.talrenor.DalrizoFashion.ui.activity.ResultActivity;
import com.adyen.checkout.googlepay.GooglePayComponent;
import com.talrenor.DalrizoFashion.ui.activity.WpGooglePayResultActivity;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentsClient;

import afterpay.AfterpayInitializer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Paying an unpaid order from its pay screen (STY_OrderPaymentActivity, as the order details page opens it) through each
 * provider's flow, against the shop server stand-in, whose providers decline unless the test has them accept.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentFlowsTest extends AgainstShopServer {

    private JsonObject order;
    /** The order's trace data the details page hands the pay screen. */
    private final Map<String, Object> payTrace = new HashMap<>();
    /** The order confirmation page payFromTheCheckoutSheet opened, to take it through its lifecycle. */
    private org.robolectric.android.controller.ActivityController<STY_OrderConfirmationNewActivity> checkoutPage;

    /** A signed-in shopper with an address and one SKU in the cart. */
    private String shopper() throws Exception {
        register("payer@example.com");
        AtomicReference<String> added = new AtomicReference<>();
        new CartAdder().postCartWithCallback(RuntimeEnvironment.getApplication(),
                new JSONObject().put("sku_id", "10101").put("quantity", "1"), null, (result, data) -> added.set(result));
        await(() -> added.get() != null);
        return api("POST", "address", "{\"firstname\":\"Ann\",\"lastname\":\"Lee\",\"address_1\":\"1 Main St\","
                + "\"city\":\"Austin\",\"postcode\":\"73301\",\"phone\":\"5125550100\",\"country_id\":\"223\"}").getAsJsonObject().get("id").getAsString();
    }

    /** The shopper's one unpaid order (created on the server as the checkout page does). */
    private void unpaidOrder() throws Exception {
        String address = shopper();
        String id = api("POST", "order", "{\"address_id\":\"" + address + "\"}").getAsJsonObject().get("id").getAsString();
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
        trace.map = payTrace;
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
        STY_OrderPaymentActivity screen = Robolectric.buildActivity(STY_OrderPaymentActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen;
    }

    private void pay(STY_OrderPaymentActivity screen) {
        tapShown(screen.findViewById(R.id.orderDetailPaymentPayNow));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Adyen's redirect methods (KNET, BENEFIT, a card's 3DS): the result page posts adyen/payment and hands the redirect
     *  action to Adyen's RedirectComponent, which opens the bank's page; its return to adyencheckout:// opens the result
     *  page again, which posts adyen/back. Answers that page. */
    private ResultActivity adyenRedirectAndReturn() throws Exception {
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
        pay(payScreen("knet", "adyen"));
        ResultActivity back = adyenRedirectAndReturn();
        await(back::isFinishing);
        assertEquals("1", orderStatus());
        // the declined payment goes to the order's details (/order/orderDetails), not to the success page
        assertEquals(STY_OrderDetailsActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void adyenRedirectAcceptedPaysTheOrderAndOpensTheSuccessPage() throws Exception {
        unpaidOrder();
        server.acceptPayments(true);
        pay(payScreen("knet", "adyen"));
        adyenRedirectAndReturn();
        Intent next = awaitStarted();
        assertEquals("4", orderStatus());
        assertEquals(STY_PayNowSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.get("order_no").getAsString(), next.getStringExtra("order_code_id"));
    }

    /** PayPal's and Klarna's hosted pages open in the pay screen's bottom sheet; answers its web view once the page loads. */
    private WebView hostedPage(androidx.fragment.app.FragmentActivity screen) throws Exception {
        AtomicReference<WebView> web = new AtomicReference<>();
        await(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                WebView v = f.getView() == null ? null : f.getView().findViewById(R.id.orderPayPalWebView);
                if (v != null && shadowOf(v).getLastLoadedUrl() != null) web.set(v);
            }
            return web.get() != null;
        });
        return web.get();
    }

    /** The provider's page sends the web view on to url, as it does when the shopper is done. */
    private static void pageGoesTo(WebView web, String url) {
        Uri uri = Uri.parse(url);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return uri; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        });
    }

    /** Waits until every request the app has sent is answered. */
    private static void awaitAnswers() throws Exception {
        Thread.sleep(50);
        awaitRequestsAnswered();
    }

    @Test
    public void payPalApprovedInItsSheetPaysTheOrder() throws Exception {
        unpaidOrder();
        server.acceptPayments(true);
        STY_OrderPaymentActivity screen = payScreen("paypal", "paypal");
        pay(screen);
        WebView web = hostedPage(screen);
        String token = Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("token");
        assertEquals("1", orderStatus());
        pageGoesTo(web, STY_PaypalResultUtils.RETURN_URL + "?token=" + token + "&PayerID=P1");
        Intent next = awaitStarted();
        assertEquals("4", orderStatus());
        assertEquals(STY_PayNowSuccessActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void klarnaDeclinedInItsSheetLeavesTheOrderUnpaid() throws Exception {
        unpaidOrder();
        STY_OrderPaymentActivity screen = payScreen("klarna", "klarna");
        pay(screen);
        WebView web = hostedPage(screen);
        String session = Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("session");
        ShadowToast.reset();
        pageGoesTo(web, "https://shop.example/klarna_return?authorization_token=" + session);
        // the refused execute's answer reaches its page, which shows the provider's message
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Your payment was declined. The order is not paid: please try another payment method.",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertEquals("1", orderStatus());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void afterpayCheckoutCompletedPaysTheOrder() throws Exception {
        unpaidOrder();
        server.acceptPayments(true);
        pay(payScreen("afterpay", "afterpay"));
        Intent toResult = awaitStarted();
        assertEquals(AfterPayResultActivity.class.getName(), toResult.getComponent().getClassName());
        String token = toResult.getStringExtra("orderToken");
        AfterPayResultActivity result = Robolectric.buildActivity(AfterPayResultActivity.class, toResult).setup().get();
        Intent checkout = awaitStarted();
        assertEquals(toResult.getStringExtra("redirectCheckoutUrl"), checkout.getDataString());
        // the Afterpay checkout (its SDK's stand-in) finishes with the order's token
        shadowOf(result).receiveResult(checkout, Activity.RESULT_OK, new Intent().putExtra(AfterpayInitializer.EXTRA_ORDER_TOKEN, token));
        Intent next = awaitStarted();
        assertEquals("4", orderStatus());
        assertEquals(STY_PayNowSuccessActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void worldpayGooglePayPaysTheOrderForItsTotal() throws Exception {
        unpaidOrder();
        server.acceptPayments(true);
        payTrace.put("transaction_revenue", 44.98);
        pay(payScreen("paywithgoogle", "worldpay"));
        Intent toResult = awaitStarted();
        assertEquals(WpGooglePayResultActivity.class.getName(), toResult.getComponent().getClassName());
        WpGooglePayResultActivity result = Robolectric.buildActivity(WpGooglePayResultActivity.class, toResult).setup().get();
        WebView page = result.findViewById(R.id.orderPayPalWebView);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("file:///android_asset/dfReferenceId.html?jwt=standin.jwt&"));
        // the shopper's Google Pay (the wallet's stand-in) gives a card token; the device data page reports its session
        PaymentsClient.answer = PaymentData.fromJson("{\"paymentMethodData\":{\"tokenizationData\":{\"token\":\"tok_1\"}}}");
        result.setMessage("{\"code\":\"0\",\"data\":{\"sessionid\":\"S1\"}}");
        Intent next = awaitStarted();
        assertEquals("4", orderStatus());
        assertEquals(STY_PayNowSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("44.98", new JSONObject(PaymentsClient.lastRequest.toJson()).getJSONObject("transactionInfo").getString("totalPrice"));
    }

    @Test
    public void adyenGooglePayCancelledLeavesTheOrderUnpaid() throws Exception {
        unpaidOrder();
        server.acceptPayments(true);
        pay(payScreen("paywithgoogle", "adyen"));
        Intent toResult = awaitStarted();
        assertEquals(GooglePayResultActivity.class.getName(), toResult.getComponent().getClassName());
        GooglePayResultActivity result = Robolectric.buildActivity(GooglePayResultActivity.class, toResult).setup().get();
        Intent sheet = awaitStarted();
        assertEquals(GooglePayComponent.ACTION_LOAD_PAYMENT_DATA, sheet.getAction());
        // the wallet's stand-in answers as a shopper who closes the Google Pay sheet
        shadowOf(result).receiveResult(sheet, Activity.RESULT_CANCELED, null);
        awaitAnswers();
        assertTrue(result.isFinishing());
        assertEquals("1", orderStatus());
    }

    /** The shopper fills the card form and pays; the bank's 3DS page opens in a sheet and ends on the payment's return
     *  URL with the payment intent. */
    private void payByCardThroughTheBank() throws Exception {
        STY_OrderPaymentActivity screen = payScreenWithTheCardFilled();
        pay(screen);
        WebView bank = hostedPage(screen);
        assertEquals("1", orderStatus());
        endTheBankPage(bank);
    }

    /** An unpaid order's pay screen, Card (Stripe) chosen and its form filled as the shopper types it. */
    private STY_OrderPaymentActivity payScreenWithTheCardFilled() throws Exception {
        unpaidOrder();
        STY_OrderPaymentActivity screen = payScreen("creditcard", "stripe");
        fillTheCard(screen.getPayNowAdapter(), "12/39", "123");
        return screen;
    }

    /** The shopper types a card of the network into the form, with the expiry and CVC given and a name. */
    private static void fillTheCard(STY_OrderPayNowAdapter form, String expiry, String cvc) {
        type(form.getCardNumberEt(), "4242 4242 4242 4242");
        type(form.getExpiryEt(), expiry);
        type(form.getCvcEt(), cvc);
        type(form.getNameEt(), "Ann Lee");
    }

    /** The bank's 3DS page ends on the payment's return URL with the payment intent it was loaded with. */
    private static void endTheBankPage(WebView bank) {
        String intent = Uri.parse(shadowOf(bank).getLastLoadedUrl()).getQueryParameter("payment_intent");
        shadowOf(bank).getWebViewClient().onPageStarted(bank, STY_Stripe3DS2lResultUtils.RETURN_URL + "?payment_intent=" + intent, null);
    }

    @Test
    public void stripeCardPassing3dsPaysTheOrder() throws Exception {
        server.acceptPayments(true);
        payByCardThroughTheBank();
        Intent next = awaitStarted();
        assertEquals("4", orderStatus());
        assertEquals(STY_PayNowSuccessActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void stripeCardDeclinedTellsTheShopperAndLeavesTheOrderUnpaid() throws Exception {
        payByCardThroughTheBank();
        awaitAnswers();
        assertEquals("1", orderStatus());
        // the toast (utilcode's, its own view) reads the answer's message
        CharSequence toast = ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText();
        assertTrue(toast.toString(), toast.toString().contains("declined"));
    }

    @Test
    public void stripeCardWhoseBankPageIsClosedIsPaidOnTheNextTap() throws Exception {
        server.acceptPayments(true);
        STY_OrderPaymentActivity screen = payScreenWithTheCardFilled();
        pay(screen);
        hostedPage(screen);
        // the shopper closes the bank's page and taps Pay again, the form as it was
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof androidx.fragment.app.DialogFragment) ((androidx.fragment.app.DialogFragment) f).dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pay(screen);
        endTheBankPage(hostedPage(screen));
        assertEquals(STY_PayNowSuccessActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("4", orderStatus());
    }

    /** The shopper fills a field and moves on (the card form keeps a field when it loses focus). */
    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        field.clearFocus();
    }

    @Test
    public void stripeCardFormHoldsBackANumberOfNoCardNetwork() throws Exception {
        unpaidOrder();
        server.acceptPayments(true);
        STY_OrderPaymentActivity screen = payScreen("creditcard", "stripe");
        STY_OrderPayNowAdapter form = screen.getPayNowAdapter();
        type(form.getCardNumberEt(), "9999 9999 9999 9999");
        type(form.getExpiryEt(), "12/39");
        type(form.getCvcEt(), "123");
        type(form.getNameEt(), "Ann Lee");
        pay(screen);
        awaitAnswers();
        assertEquals(false, form.getCardNumberValid());
        // the page scrolls to the card form: its error shows on screen, above the Pay button
        android.graphics.Rect error = new android.graphics.Rect();
        assertTrue(form.getCardNumberErrorTv().getGlobalVisibleRect(error));
        int[] button = new int[2];
        screen.findViewById(R.id.orderDetailPaymentPayNow).getLocationInWindow(button);
        assertTrue(error + " under the Pay button at " + button[1], error.bottom <= button[1]);
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals("1", orderStatus());
    }

    @Test
    public void stripeCardFormHoldsBackAnExpiryWrittenWithSpaces() throws Exception {
        unpaidOrder();
        STY_OrderPaymentActivity screen = payScreen("creditcard", "stripe");
        type(screen.getPayNowAdapter().getExpiryEt(), "12 / 39");
        pay(screen);
        assertEquals(false, screen.getPayNowAdapter().getExpiryValid());
        assertTrue(screen.getPayNowAdapter().getExpiryErrorTv().isShown());
        assertEquals("1", orderStatus());
    }

    /** The order confirmation page as the cart opens it, after the shopper picks method in its payment sheet and pays. */
    private STY_OrderConfirmationNewActivity payFromTheCheckoutSheet(String method) throws Exception {
        // the shop settings the start page loads before any page opens
        STY_NetAppSettings.INSTANCE.netSettings(null, 1, (settings, msg) -> null);
        await(() -> ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue().getSite_product() != null);
        shopper();
        STY_CartNeedGroupFragment cart = Robolectric.buildActivity(STY_CartActivity.class).setup().get().cartFragment;
        await(() -> cart.cartSkus != null && !cart.cartSkus.isEmpty());
        cart.goToCheckout(true);
        checkoutPage = Robolectric.buildActivity(STY_OrderConfirmationNewActivity.class, awaitStarted()).setup();
        STY_OrderConfirmationNewActivity page = checkoutPage.get();
        await(() -> page.getAbandon() != null);
        tapShown(page.getBinding().orderTotalPayNow);
        // the payment sheet: pick the method by the name it shows, then pay
        View sheet = paymentSheet(page);
        RecyclerView methods = sheet.findViewById(R.id.orderPaymentRecyclerView);
        STY_OrderPayNowAdapter adapter = (STY_OrderPayNowAdapter) methods.getAdapter();
        int row = 0;
        while (!adapter.getData().get(row).show_name.equals(method)) row++;
        int picked = row;
        methods.scrollToPosition(picked);
        await(() -> methods.findViewHolderForAdapterPosition(picked) != null);
        tapShown(methods.findViewHolderForAdapterPosition(picked).itemView);
        await(() -> adapter.getSelectedPosition() == picked);
        tapShown(sheet.findViewById(R.id.orderPaymentPayNow));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return page;
    }

    /** The payment sheet the confirmation page's Pay now opens. */
    private static View paymentSheet(STY_OrderConfirmationNewActivity page) {
        View sheet = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (f.getView() != null && f.getView().findViewById(R.id.orderPaymentPayNow) != null) sheet = f.getView();
        return sheet;
    }

    @Test
    public void knetFromTheCheckoutSheetPlacesTheOrderAndPaysIt() throws Exception {
        server.acceptPayments(true);
        payFromTheCheckoutSheet("KNET");
        // the order is placed (create-order), then the result page pays it through the bank's redirect
        adyenRedirectAndReturn();
        Intent next = awaitStarted();
        String orderId = STY_UserSPUtils.getInstance().getString("order_id");
        assertEquals("4", serverOrder(orderId).get("order_status").getAsString());
        assertEquals(STY_PayNowSuccessActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void payPalFromTheCheckoutSheetPlacesTheOrderOnceAndPaysIt() throws Exception {
        server.acceptPayments(true);
        STY_UserSPUtils.getInstance().put("order_id", "41"); // an earlier checkout's order, still on the device
        WebView web = hostedPage(payFromTheCheckoutSheet("PayPal"));
        String token = Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("token");
        pageGoesTo(web, STY_PaypalResultUtils.RETURN_URL + "?token=" + token + "&PayerID=P1");
        assertEquals(STY_PayNowSuccessActivity.class.getName(), awaitStarted().getComponent().getClassName());
        JsonArray orders = api("GET", "order/list", null).getAsJsonObject().getAsJsonArray("data");
        assertEquals(1, orders.size());
        assertEquals(4, orders.get(0).getAsJsonObject().get("order_status_id").getAsInt());
    }

    @Test
    public void stripeCardFromTheCheckoutSheetHoldsBackAnEmptyFormThenPaysTheFilledOne() throws Exception {
        server.acceptPayments(true);
        STY_OrderConfirmationNewActivity page = payFromTheCheckoutSheet("Card (Stripe)");
        awaitAnswers();
        // the empty form is refused in the sheet: no order is placed and its fields show their errors
        View sheet = paymentSheet(page);
        STY_OrderPayNowAdapter form = (STY_OrderPayNowAdapter) ((RecyclerView) sheet.findViewById(R.id.orderPaymentRecyclerView)).getAdapter();
        assertEquals(0, api("GET", "order/list", null).getAsJsonObject().getAsJsonArray("data").size());
        assertTrue(form.getCardNumberErrorTv().isShown() && form.getExpiryErrorTv().isShown() && form.getCvcErrorTv().isShown() && form.getNameErrorTv().isShown());
        fillTheCard(form, "11/31", "321");
        tapShown(sheet.findViewById(R.id.orderPaymentPayNow));
        endTheBankPage(hostedPage(page));
        assertEquals(STY_PayNowSuccessActivity.class.getName(), awaitStarted().getComponent().getClassName());
        JsonObject paid = serverOrder(STY_UserSPUtils.getInstance().getString("order_id"));
        assertEquals("4", paid.get("order_status").getAsString());
        assertEquals("stripe", paid.getAsJsonArray("transactions").get(0).getAsJsonObject().get("payment_method").getAsString());
    }

    @Test
    public void stripeCardFromTheCheckoutSheetLostToTheNetworkIsNotKeptOnceThePageCloses() throws Exception {
        server.acceptPayments(true);
        STY_OrderConfirmationNewActivity page = payFromTheCheckoutSheet("Card (Stripe)");
        awaitAnswers();
        View sheet = paymentSheet(page);
        STY_OrderPayNowAdapter form = (STY_OrderPayNowAdapter) ((RecyclerView) sheet.findViewById(R.id.orderPaymentRecyclerView)).getAdapter();
        fillTheCard(form, "11/31", "321");
        server.stop(); // the network is lost
        tapShown(sheet.findViewById(R.id.orderPaymentPayNow));
        awaitAnswers();
        // the shopper leaves the checkout: the card typed there goes with it
        checkoutPage.pause().stop().destroy();
        assertEquals("", STY_UserSPUtils.getInstance().getString("StripeCardNumberString"));
        assertEquals("", STY_UserSPUtils.getInstance().getString("StripeCVCString"));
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
