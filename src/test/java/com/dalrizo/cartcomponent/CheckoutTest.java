/*
 * Runs checkout end to end against the shop server: shopper registers an account, adds one address
 * and puts a SKU in the server's cart, and checkoutFromCart then opens the cart, starts checkout
 * and builds the confirmation page from the intent that was started. The tests tap through the
 * page and its dialogs and then check the order and wallet state directly with get, which calls
 * the server's API with the stored access token. Started screens are read from the application's
 * shadow, so routeFromThisApplication must run before each test to make ARouter start its screens
 * from this test's application.
 */
package com.dalrizo.cartcomponent;

import com.dalrizo.app.AgainstShopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.settings.cache.ResponseSettingsCache;
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_CartActivity;
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_OrderConfirmationNewActivity;
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_PayNowSuccessActivity;
import com.dalrizo.commonbase.sty_model.STY_AddressDTO;
import com.dalrizo.commonbase.sty_model.STY_NetAddressBook;
import com.dalrizo.commonbase.sty_net.NetUser;
import com.dalrizo.commonbase.sty_net.STY_NetAppSettings;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.sty_utils.CartAdder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Checkout from the cart: Check out opens the order confirmation page (/cart/cartCheckout) on the checkout the shop
 * server opens (abandon), and the order is placed and paid from there.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends AgainstShopServer {

    /** The shop settings the start page loads before any page opens. */
    private static void loadSettings() throws InterruptedException {
        // Waits for the site_product part of the settings, not just any value, before a page
        // prices the cart.
        STY_NetAppSettings.INSTANCE.netSettings(null, 1, (settings, msg) -> null);
        await(() -> ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue().getSite_product() != null);
    }

    /** A signed-in shopper with one address and the given SKU in the cart. */
    private void shopper(String email, String skuId, int quantity) throws Exception {
        loadSettings();
        AtomicReference<Object> done = new AtomicReference<>();
        // Registration stores the new account's token, which the later calls and get depend on.
        NetUser.INSTANCE.netRegisterAccount(email, "secret1", 0, null, (data, msg) -> { done.set(data); return null; });
        await(() -> done.get() != null);
        STY_AddressDTO address = new STY_AddressDTO();
        address.setFirstname("Ann");
        address.setLastname("Lee");
        address.setCountry_id(223);
        address.setAddress_1("1 Main St");
        address.setCity("Springfield");
        address.setPostcode("12345");
        address.setPhone("5551234567");
        // done is reset before each reuse, so that each wait watches the new call's answer rather
        // than the previous one.
        done.set(null);
        STY_NetAddressBook.INSTANCE.netAddAddress(address, null, (data, msg) -> { done.set(data); return null; });
        await(() -> done.get() != null);
        done.set(null);
        new CartAdder().postCartWithCallback(RuntimeEnvironment.getApplication(),
                new JSONObject().put("sku_id", skuId).put("quantity", String.valueOf(quantity)), null, (result, data) -> done.set(result));
        await(() -> done.get() != null);
    }

    /** ARouter starts screens from the application it was first initialised with (its init runs once per JVM): this test's. */
    @Before
    public void routeFromThisApplication() throws ReflectiveOperationException {
        // mContext is a static field, so it is set on null; without this reset, navigations would
        // be recorded on an earlier test's application and awaitStarted would never see them.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /**
     * Consumes started intents one by one, dropping those of other classes, until one of the given
     * class name appears.
     */
    private static Intent awaitStarted(String className) throws InterruptedException {
        AtomicReference<Intent> started = new AtomicReference<>();
        await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(className)) started.set(next);
            return started.get() != null;
        });
        return started.get();
    }

    /** The cart's Check out (past its button, as CartCheckoutHelper.goToCheckout is called) up to the loaded confirmation page. */
    private STY_OrderConfirmationNewActivity checkoutFromCart() throws Exception {
        STY_CartNeedGroupFragment cart = Robolectric.buildActivity(STY_CartActivity.class).setup().get().cartFragment;
        await(() -> cart.cartSkus != null && !cart.cartSkus.isEmpty());
        // The signed-in path passes true; the guest test below passes false.
        cart.goToCheckout(true);
        Intent intent = awaitStarted(STY_OrderConfirmationNewActivity.class.getName());
        STY_OrderConfirmationNewActivity page = Robolectric.buildActivity(STY_OrderConfirmationNewActivity.class, intent).setup().get();
        // The page is ready once the server has opened the checkout (abandon) and the page holds
        // it.
        await(() -> page.getAbandon() != null);
        return page;
    }

    /**
     * Calls the server's /app/ API as the signed-in shopper. For example, get("wallet/balance")
     * reads baseUrl/app/wallet/balance with the stored token as a Bearer header.
     */
    private String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/app/" + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + STY_UserSPUtils.getInstance().getString("ACCESS_TOKEN"));
        // Status codes of 400 and above are read from the error stream, so a refusal comes back as
        // a body for the assertion message instead of throwing.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Fails with the id in the message when no open dialog contains the view, so a dialog that was
     * not shown is reported clearly.
     */
    private static void clickInDialog(STY_OrderConfirmationNewActivity page, int id) {
        android.view.View dialog = dialogView(page, id);
        if (dialog == null) throw new AssertionError("no dialog shows " + id);
        tapShown(dialog.findViewById(id));
    }

    @Test
    public void checkoutFromTheCartPlacesACashOnDeliveryOrder() throws Exception {
        shopper("cod@example.com", "10301", 1);
        STY_OrderConfirmationNewActivity page = checkoutFromCart();

        // 12.50 and 4.99 standard shipping, to the address on file
        assertTrue(page.getBinding().orderTotal.getText().toString().contains("17.49"));
        assertEquals("Ann Lee", page.getBinding().orderAddressFirstName.getText().toString());
        assertEquals("Products(1)", page.getBinding().addressInclude.listNumTv.getText().toString());

        // Pay now opens the payment sheet, and the sheet's own pay button places the order.
        tapShown(page.getBinding().orderTotalPayNow);
        clickInDialog(page, R.id.orderPaymentPayNow);
        Intent success = awaitStarted(STY_PayNowSuccessActivity.class.getName());

        assertEquals("cod", success.getStringExtra("PayNoWTypeCode"));
        // The order id that the success screen receives is used to read the order back from the
        // server.
        String order = get("order/" + success.getStringExtra("order_code_id"));
        assertTrue(order, order.contains("\"order_status\":\"4\"") && order.contains("\"payment_method\":\"cod\""));
        // orderMid is expected to be empty once the order has been placed.
        assertEquals("", STY_UserSPUtils.getInstance().getString("orderMid"));
        STY_PayNowSuccessActivity result = Robolectric.buildActivity(STY_PayNowSuccessActivity.class, success).setup().get();
        assertEquals(android.view.View.VISIBLE, result.findViewById(R.id.PayPaymentSuccessful).getVisibility());
    }

    /**
     * Returns the view of the first dialog fragment that contains the id, or null. Null is also
     * how a test checks that a dialog has closed.
     */
    private static android.view.View dialogView(STY_OrderConfirmationNewActivity page, int id) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) return f.getView();
        }
        return null;
    }

    @Test
    public void cardChosenInThePaymentSheetCreatesTheOrderAndOpensThePayPage() throws Exception {
        shopper("card@example.com", "10301", 1);
        STY_OrderConfirmationNewActivity page = checkoutFromCart();
        tapShown(page.getBinding().orderTotalPayNow);

        // the credit card row re-prices the checkout for that method (abandon/{mid}?payment_method=) before it is chosen
        androidx.recyclerview.widget.RecyclerView methods = dialogView(page, R.id.orderPaymentRecyclerView).findViewById(R.id.orderPaymentRecyclerView);
        com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_OrderPayNowAdapter adapter = (com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_OrderPayNowAdapter) methods.getAdapter();
        int card = 0;
        while (!adapter.getData().get(card).name.equals("creditcard")) card++;
        // row is an effectively final copy, so the lambdas below can use it.
        int row = card;
        // Scrolling first makes the row bound and laid out, so it has a holder to tap.
        methods.scrollToPosition(row);
        await(() -> methods.findViewHolderForAdapterPosition(row) != null);
        tapShown(methods.findViewHolderForAdapterPosition(row).itemView);
        // Waits for the selection, which follows the re-pricing call, before paying.
        await(() -> adapter.getSelectedPosition() == row);
        clickInDialog(page, R.id.orderPaymentPayNow);
        Intent pay = awaitStarted("com.talrenor.DalrizoFashion.ui.activity.ResultActivity");

        assertEquals("creditcard", pay.getStringExtra("gateway"));
        // The card test reads the order id that the app stored under order_id, and it expects a
        // different order status than the cod and wallet tests do.
        String order = get("order/" + STY_UserSPUtils.getInstance().getString("order_id"));
        assertTrue(order, order.contains("\"order_status\":\"1\"") && order.contains("\"payment_method\":\"creditcard\""));
    }

    @Test
    public void walletThatCoversTheTotalPaysTheOrder() throws Exception {
        shopper("wallet@example.com", "10301", 1);
        STY_OrderConfirmationNewActivity page = checkoutFromCart();

        // the 50.00 welcome balance covers the 17.49
        assertEquals(android.view.View.VISIBLE, page.getBinding().orderConfirmationWalletLL.getVisibility());
        // Choosing the wallet lets Pay now go straight to the success screen; no payment sheet is
        // tapped.
        tapShown(page.getBinding().orderConfirmationWalletLL);
        tapShown(page.getBinding().orderTotalPayNow);
        Intent success = awaitStarted(STY_PayNowSuccessActivity.class.getName());

        assertEquals("walletPay", success.getStringExtra("PayTypeName"));
        assertEquals(success.getStringExtra("order_code_id"), STY_UserSPUtils.getInstance().getString("order_id"));
        assertEquals("wallet@example.com", STY_UserSPUtils.getInstance().getString("orderEmail"));
        String order = get("order/" + success.getStringExtra("order_code_id"));
        assertTrue(order, order.contains("\"order_status\":\"4\"") && order.contains("\"payment_method\":\"wallet\""));
        // 50.00 minus the 17.49 total leaves 32.51; the balance is fetched twice, once more for
        // the failure message.
        assertTrue(get("wallet/balance"), get("wallet/balance").contains("\"balance\":\"32.51\""));
    }

    @Test
    public void couponPickerRefusesAnUnknownCodeAndAppliesAnOwnedCoupon() throws Exception {
        shopper("coupon@example.com", "10301", 1);
        STY_OrderConfirmationNewActivity page = checkoutFromCart();

        tapShown(page.getBinding().orderCouponRl);
        android.view.View dialog = dialogView(page, R.id.orderConfirmationEditText);
        ((android.widget.EditText) dialog.findViewById(R.id.orderConfirmationEditText)).setText("NOPE");
        tapShown(dialog.findViewById(R.id.orderConfirmationUse));
        TextView message = dialog.findViewById(R.id.orderConfirmationCode);
        await(() -> message.getText().toString().equals("The coupon code is invalid."));
        // The refused code must leave the total unchanged.
        assertTrue(page.getBinding().orderTotal.getText().toString().contains("17.49"));

        // the shop's coupon for this checkout (shop_use_coupons), then the customer's usable ones (customer_coupon), each
        // once; WELCOME10 takes 10% off the 12.50
        androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(R.id.orderConfirmationRecyclerVie);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        java.util.List<String> codes = new java.util.ArrayList<>();
        for (Object c : ((com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_OrderCouponAllListAdapter) list.getAdapter()).getData()) {
            codes.add(((com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_OrderCouponAll.DataDTO) c).getCode());
        }
        // Exact order and no repeats: the shop coupon comes first, then the customer's, with each
        // code listed once.
        assertEquals(java.util.List.of("FREESHIP", "WELCOME10", "SAVE5"), codes);
        int row = codes.indexOf("WELCOME10");
        list.scrollToPosition(row);
        await(() -> list.findViewHolderForAdapterPosition(row) != null);
        tapShown(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.mecomponent_btn_use));
        // 10% of 12.50 is 1.25, and 17.49 minus 1.25 is 16.24; the total is re-priced by the
        // server, so the test waits for it.
        await(() -> page.getBinding().orderTotal.getText().toString().contains("16.24"));
        assertEquals("WELCOME10", page.getBinding().orderCouponPrice.getText().toString());
        // Applying a coupon closes the picker dialog.
        assertEquals(null, dialogView(page, R.id.orderConfirmationEditText));
    }

    @Test
    public void shippingMethodAndAddressChosenOnThePageArePricedByTheServer() throws Exception {
        shopper("ship@example.com", "10301", 1);
        STY_AddressDTO second = new STY_AddressDTO();
        second.setFirstname("Bo");
        second.setLastname("Ray");
        second.setCountry_id(223);
        second.setAddress_1("2 Side Rd");
        second.setCity("Shelbyville");
        second.setPostcode("54321");
        second.setPhone("5559876543");
        AtomicReference<STY_AddressDTO> added = new AtomicReference<>();
        // The second address is added before the page opens, so the address book lists two rows.
        STY_NetAddressBook.INSTANCE.netAddAddress(second, null, (data, msg) -> { added.set(data); return null; });
        await(() -> added.get() != null);
        STY_OrderConfirmationNewActivity page = checkoutFromCart();

        // the express row: 9.99 more than standard
        androidx.recyclerview.widget.RecyclerView methods = page.getBinding().shippingMethodRecyclerView;
        // Row 1 is the second shipping method, the express one.
        await(() -> methods.findViewHolderForAdapterPosition(1) != null);
        tapShown(methods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.orderShippingMethodRl));
        // 17.49 plus 9.99 is 27.48.
        await(() -> page.getBinding().orderTotal.getText().toString().contains("27.48"));

        // the address row opens the address book (/me/addressBook) to choose from; a tap on a row chooses it
        tapShown(page.getBinding().orderAddressRl);
        // The address book's class is loaded by name, and the screen is built from the intent the
        // page started, so the page can receive the choice.
        android.app.Activity book = Robolectric.buildActivity(
                Class.forName("com.dalrizo.mecomponent.sty_activity.STY_AddAddressActivityAddressBookActivity").asSubclass(android.app.Activity.class),
                awaitStarted("com.dalrizo.mecomponent.sty_activity.STY_AddAddressActivityAddressBookActivity")).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = book.findViewById(com.dalrizo.mecomponent.R.id.mecomponent_recyclerView);
        // Row 1 is the second address, the one added above.
        await(() -> rows.findViewHolderForAdapterPosition(1) != null);
        tapShown(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(com.dalrizo.mecomponent.R.id.mecomponent_listItem));
        await(() -> page.getBinding().orderAddressFirstName.getText().toString().equals("Bo Ray"));
        // Choosing a row finishes the address book and hands the address back to the page.
        assertTrue(book.isFinishing());
        // The total must stay at 27.48 with the new address, so the express method is still
        // priced.
        assertTrue(page.getBinding().orderTotal.getText().toString().contains("27.48"));
    }

    @Test
    public void checkoutTheServerRefusesClosesThePage() throws Exception {
        loadSettings();
        AtomicReference<Object> done = new AtomicReference<>();
        NetUser.INSTANCE.netRegisterAccount("empty@example.com", "secret1", 0, null, (data, msg) -> { done.set(data); return null; });
        await(() -> done.get() != null);

        // nothing checked in the cart: abandon answers 422
        STY_OrderConfirmationNewActivity page = Robolectric.buildActivity(STY_OrderConfirmationNewActivity.class).setup().get();
        await(page::isFinishing);
    }

    @Test
    public void guestChecksOutToAnAddressOfTheirDeviceBookAndPaysOnDelivery() throws Exception {
        loadSettings();
        // Two of sku 10301, ticked, in the guest's device cart.
        STY_UserSPUtils.getInstance().put("cartLoginSkuJson", "[{\"sku_id\":\"10301\",\"quantity\":\"2\",\"check_status\":\"1\"}]");
        STY_AddressDTO address = new STY_AddressDTO();
        address.setFirstname("Gus");
        address.setLastname("Tee");
        address.setEmail("gus@example.com");
        address.setCountry_id(223);
        address.setAddress_1("3 Guest Ln");
        address.setCity("Ogdenville");
        address.setPostcode("11111");
        address.setPhone("5550001111");
        address.setDefault(true);
        // The guest's address book lives on the device under these keys; marked as default, the
        // address is the one the page picks.
        new com.dalrizo.commonbase.sty_utils.STY_ListDataSaveUtil(RuntimeEnvironment.getApplication(), "listDataSave")
                .setDataList("listDataSaveData", java.util.List.of(address));

        STY_CartNeedGroupFragment cart = Robolectric.buildActivity(STY_CartActivity.class).setup().get().cartFragment;
        await(() -> cart.cartSkus != null && !cart.cartSkus.isEmpty());
        cart.goToCheckout(false);
        STY_OrderConfirmationNewActivity page = Robolectric.buildActivity(STY_OrderConfirmationNewActivity.class,
                awaitStarted(STY_OrderConfirmationNewActivity.class.getName())).setup().get();
        await(() -> page.getAbandon() != null);
        assertEquals("Gus Tee", page.getBinding().orderAddressFirstName.getText().toString());
        // 2 x 12.50 and 4.99 shipping
        assertTrue(page.getBinding().orderTotal.getText().toString().contains("29.99"));
        // a guest has no wallet to pay from
        assertEquals(android.view.View.GONE, page.getBinding().orderConfirmationWalletLL.getVisibility());

        tapShown(page.getBinding().orderTotalPayNow);
        clickInDialog(page, R.id.orderPaymentPayNow);
        Intent success = awaitStarted(STY_PayNowSuccessActivity.class.getName());
        // A guest has no account, so the order is found by email and order number: SO followed by
        // 100000 plus the order id. For example, id 7 gives SO100007.
        String order = get("order/tracking?email=gus@example.com&order_no=SO" + (100000 + Integer.parseInt(success.getStringExtra("order_code_id"))));
        assertTrue(order, order.contains("\"order_status\":\"4\"") && order.contains("3 Guest Ln"));
    }
}
