package com.dalrizo.cartcomponent;

import com.dalrizo.app.AgainstShopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.settings.cache.ResponseSettingsCache;
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_CartActivity;
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_OrderConfirmationNewActivity;
import com.dalrizo.commonbase.sty_model.STY_AddressDTO;
import com.dalrizo.commonbase.sty_model.STY_NetAddressBook;
import com.dalrizo.commonbase.sty_net.NetUser;
import com.dalrizo.commonbase.sty_net.STY_NetAppSettings;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.sty_utils.CartAdder;

import org.json.JSONObject;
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

    /** A signed-in shopper with one address and the given SKU in the cart. */
    private void shopper(String email, String skuId, int quantity) throws Exception {
        STY_NetAppSettings.INSTANCE.netSettings(null, 1, (settings, msg) -> null);
        await(() -> ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue() != null);
        AtomicReference<Object> done = new AtomicReference<>();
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
        done.set(null);
        STY_NetAddressBook.INSTANCE.netAddAddress(address, null, (data, msg) -> { done.set(data); return null; });
        await(() -> done.get() != null);
        done.set(null);
        new CartAdder().postCartWithCallback(RuntimeEnvironment.getApplication(),
                new JSONObject().put("sku_id", skuId).put("quantity", String.valueOf(quantity)), null, (result, data) -> done.set(result));
        await(() -> done.get() != null);
    }

    /** ARouter starts screens from the application it was first initialised with (its init runs once per JVM). */
    private static Intent nextStartedByRouter() {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            return shadowOf((Application) context.get(null)).getNextStartedActivity();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent awaitStarted(String className) throws InterruptedException {
        AtomicReference<Intent> started = new AtomicReference<>();
        await(() -> {
            Intent next = nextStartedByRouter();
            if (next != null && next.getComponent().getClassName().equals(className)) started.set(next);
            return started.get() != null;
        });
        return started.get();
    }

    /** The cart's Check out (past its button, as CartCheckoutHelper.goToCheckout is called) up to the loaded confirmation page. */
    private STY_OrderConfirmationNewActivity checkoutFromCart() throws Exception {
        STY_CartNeedGroupFragment cart = Robolectric.buildActivity(STY_CartActivity.class).setup().get().cartFragment;
        await(() -> cart.cartSkus != null && !cart.cartSkus.isEmpty());
        cart.goToCheckout(true);
        Intent intent = awaitStarted(STY_OrderConfirmationNewActivity.class.getName());
        STY_OrderConfirmationNewActivity page = Robolectric.buildActivity(STY_OrderConfirmationNewActivity.class, intent).setup().get();
        await(() -> page.getAbandon() != null);
        return page;
    }

    private String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/app/" + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + STY_UserSPUtils.getInstance().getString("ACCESS_TOKEN"));
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void clickInDialog(STY_OrderConfirmationNewActivity page, int id) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
                f.getView().findViewById(id).performClick();
                return;
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    @Test
    public void checkoutFromTheCartPlacesACashOnDeliveryOrder() throws Exception {
        shopper("cod@example.com", "10301", 1);
        STY_OrderConfirmationNewActivity page = checkoutFromCart();

        // 12.50 and 4.99 standard shipping, to the address on file
        assertTrue(page.getBinding().orderTotal.getText().toString().contains("17.49"));
        assertEquals("Ann Lee", page.getBinding().orderAddressFirstName.getText().toString());
        assertEquals("Products(1)", page.getBinding().addressInclude.listNumTv.getText().toString());

        page.getBinding().orderTotalPayNow.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        clickInDialog(page, R.id.orderPaymentPayNow);
        Intent success = awaitStarted("com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_PayNowSuccessActivity");

        assertEquals("cod", success.getStringExtra("PayNoWTypeCode"));
        String order = get("order/" + success.getStringExtra("order_code_id"));
        assertTrue(order, order.contains("\"order_status\":\"4\"") && order.contains("\"payment_method\":\"cod\""));
        assertEquals("", STY_UserSPUtils.getInstance().getString("orderMid"));
    }
}
