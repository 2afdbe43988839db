/*
 * Tests the cart page against the shop server's cart and checkout preview. Guest carts are seeded
 * by writing JSON lines to the cartLoginSkuJson preference; signed-in carts are built by
 * registering and then adding through CartAdder. Each test loads the site settings before any page
 * opens and waits on the cart fragment's cartSkus, which the fragment fills only once the server
 * has priced the lines. The preference store outlives single tests in one JVM, so the tests that
 * depend on guest state clear the token and the login flag themselves.
 */
package com.dalrizo.cartcomponent;

import com.dalrizo.app.AgainstShopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import app.settings.cache.ResponseSettingsCache;
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_CartActivity;
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_CartNeedGroupAdapter;
import com.dalrizo.commonbase.sty_net.STY_NetAppSettings;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityType;
import com.dalrizo.merchandise.sty_utils.CartAdder;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.json.JSONObject;

import android.content.Intent;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.dalrizo.app.STY_MainActivity;
import com.dalrizo.commonbase.sty_base.STY_NullActivity;
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;
import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import com.lzy.okgo.OkGo;
import okhttp3.OkHttpClient;
import okio.Buffer;

/** The cart page (/cartComponent/cart/home, also the main shell's cart tab) priced by the shop server's checkout preview. */
@RunWith(RobolectricTestRunner.class)
public class CartPageTest extends AgainstShopServer {




    /** The shop settings the start page loads before any page opens. */
    private static void loadSettings() throws InterruptedException {
        // The wait here is stricter than a non-null settings value: the cart needs the
        // site_product part before it prices anything.
        STY_NetAppSettings.INSTANCE.netSettings(null, 1, (settings, msg) -> null);
        await(() -> ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue().getSite_product() != null);
    }

    @Test
    public void guestCartIsShownAsTheServerPricesIt() throws Exception {
        loadSettings();
        // One line of sku 10101 at quantity 2, with check_status 1 so that it is ticked and
        // counted in the total. Every field is a string, as the app stores them.
        STY_UserSPUtils.getInstance().put("cartLoginSkuJson", "[{\"sku_id\":\"10101\",\"quantity\":\"2\",\"check_status\":\"1\"}]");

        STY_CartActivity activity = Robolectric.buildActivity(STY_CartActivity.class).setup().get();
        STY_CartNeedGroupFragment cart = activity.cartFragment;
        // cartSkus is checked for null as well, since it may not exist until the first answer
        // arrives.
        await(() -> cart.cartSkus != null && !cart.cartSkus.isEmpty());

        assertEquals(1, cart.cartSkus.size());
        assertEquals("Floral Midi Dress", cart.cartSkus.get(0).product.name);
        assertEquals(2, cart.cartSkus.get(0).quantity);
        // 2 x 39.99 passes the 49 free-shipping limit: no shipping in the total
        assertTrue(cart.totalPriceText.getText().toString().contains("79.98"));
        assertEquals("You get free shipping", cart.freeShippingText.getText().toString());
    }

    @Test
    public void belowTheFreeShippingLimitTheTotalHoldsShippingAndTheBarSaysHowMuchMore() throws Exception {
        loadSettings();
        STY_UserSPUtils.getInstance().put("cartLoginSkuJson", "[{\"sku_id\":\"10101\",\"quantity\":\"1\",\"check_status\":\"1\"}]");

        STY_CartNeedGroupFragment cart = Robolectric.buildActivity(STY_CartActivity.class).setup().get().cartFragment;
        await(() -> !cart.cartSkus.isEmpty());

        // 39.99 plus 4.99 shipping is 44.98, since one dress stays below the free-shipping limit.
        assertTrue(cart.totalPriceText.getText().toString().contains("44.98"));
        // \D* accepts any currency sign, and 49 minus 39.99 leaves the 9.01 shown.
        assertTrue(cart.freeShippingText.getText().toString().matches("Add \\D*9\\.01 more for free shipping"));
    }

    @Test
    public void signedInQuantityChangeReachesTheServer() throws Exception {
        loadSettings();
        register("cart@example.com");
        AtomicReference<String> added = new AtomicReference<>();
        // Adds the line on the server for the new account; the callback's result string is the
        // only signal the wait uses.
        new CartAdder().postCartWithCallback(RuntimeEnvironment.getApplication(),
                new JSONObject().put("sku_id", "10101").put("quantity", "2"), null, (result, data) -> added.set(result));
        await(() -> added.get() != null);

        STY_CartActivity activity = Robolectric.buildActivity(STY_CartActivity.class).setup().get();
        STY_CartNeedGroupFragment cart = activity.cartFragment;
        await(() -> !cart.cartSkus.isEmpty());
        assertEquals(2, cart.cartSkus.get(0).quantity);

        // the row's plus button: the new quantity is put to the server, and the reloaded cart shows the server's line
        int row = 0;
        while (cart.cartItems.get(row).getItemType() != STY_CartNeedGroupAdapter.TYPE_ITEM) row++;
        // findViewHolderForAdapterPosition only returns a holder for a row that has been laid out.
        cart.cartRecyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cart_icon_add).performClick();
        // 2 plus the one from the plus button is 3, and the test only succeeds once the cart has
        // been reloaded from the server with that quantity.
        await(() -> !cart.cartSkus.isEmpty() && cart.cartSkus.get(0).quantity == 3);
    }

    @Test
    public void checkOutWithATickedLineGoesOnToTheCheckoutPage() throws Exception {
        loadSettings();
        register("pay@example.com");
        AtomicReference<String> added = new AtomicReference<>();
        new CartAdder().postCartWithCallback(RuntimeEnvironment.getApplication(),
                new JSONObject().put("sku_id", "10101").put("quantity", "1"), null, (result, data) -> added.set(result));
        await(() -> added.get() != null);

        STY_CartNeedGroupFragment cart = Robolectric.buildActivity(STY_CartActivity.class).setup().get().cartFragment;
        await(() -> !cart.cartSkus.isEmpty());
        // a newly added line comes ticked, so the cart's Check out goes on (no "free products" toast)
        assertEquals(1, cart.cartSkus.get(0).check_status);
        cart.checkOutText.performClick();
        // The expected screen is resolved from the route table itself rather than named directly.
        Postcard checkout = ARouter.getInstance().build("/cart/cartCheckout");
        LogisticsCenter.completion(checkout);
        AtomicReference<Intent> started = new AtomicReference<>();
        // Takes the first intent that the application starts: compareAndSet fills the reference
        // only while it is empty, and an empty poll leaves it null, so the wait continues.
        await(() -> started.get() != null || started.compareAndSet(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) && started.get() != null);
        assertEquals(checkout.getDestination().getName(), started.get().getComponent().getClassName());
    }

    @Test
    public void signedInBulkDeleteRemovesTheCheckedLinesOnTheServer() throws Exception {
        loadSettings();
        register("bulk@example.com");
        // The adds run one after the other, each awaited before the next, so both lines exist
        // before the cart opens.
        for (String sku : new String[]{"10101", "10301"}) {
            AtomicReference<String> added = new AtomicReference<>();
            new CartAdder().postCartWithCallback(RuntimeEnvironment.getApplication(),
                    new JSONObject().put("sku_id", sku).put("quantity", "1"), null, (result, data) -> added.set(result));
            await(() -> added.get() != null);
        }
        STY_CartNeedGroupFragment cart = Robolectric.buildActivity(STY_CartActivity.class).setup().get().cartFragment;
        await(() -> cart.cartSkus.size() == 2);

        // the delete dialog's Yes, signed in: cart/batch-delete with the checked lines' cart ids, then the cart reloads
        cart.removeSelectedItems();
        await(() -> cart.cartSkus.isEmpty());
    }

    @Test
    public void aGuestsAddOnItemGoesOnceIntoTheCartCountRequest() throws Exception {
        // Makes the device a guest's and empties its add-on lines, so that the only add-on present
        // is the one added below.
        STY_UserSPUtils.getInstance().remove("ACCESS_TOKEN");
        STY_UserSPUtils.getInstance().put("LOGIN_STATUS", false);
        STY_UserSPUtils.getInstance().put("cartAddSaleSkuJson", "");
        loadSettings();
        // the bodies of the cart count's checkout previews, as they leave the app
        List<String> previews = new CopyOnWriteArrayList<>();
        // The original client is kept so that the finally block can put it back for later tests.
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("checkout/preview")) {
                Buffer body = new Buffer();
                // Copies the request body into a buffer to record it, then sends the request on
                // unchanged.
                chain.request().body().writeTo(body);
                previews.add(body.readUtf8());
            }
            return chain.proceed(chain.request());
        }).build());
        try {
            AtomicReference<String> added = new AtomicReference<>();
            new CartAdder().addSkuToCart(RuntimeEnvironment.getApplication(), "1", "10101", 5, "", STY_ActivityType.NORMAL,
                    false, true, "101", "SKU10101", null, (result, data) -> added.set(result));
            // Waits for both the add's callback and at least one recorded preview body.
            await(() -> added.get() != null && !previews.isEmpty());
        } finally {
            OkGo.getInstance().setOkHttpClient(client);
            // Clears the add-on lines again so that the guest state set here does not leak into
            // other tests.
            STY_UserSPUtils.getInstance().put("cartAddSaleSkuJson", "");
        }
        // the one add-on line the guest holds is sent once
        assertEquals(1, new JSONObject(previews.get(0)).getJSONArray("add_sale_skus").length());
    }

    /** The main screen with its cart tab tapped, for a guest whose cart holds the given lines. */
    private static STY_MainActivity mainOnTheCartTab(String guestLines) throws Exception {
        // a new user's device (the store outlives the tests of one JVM): no account, the given lines
        STY_UserSPUtils.getInstance().remove("ACCESS_TOKEN");
        STY_UserSPUtils.getInstance().put("LOGIN_STATUS", false);
        // Settings are loaded after the sign-out, so they are fetched as a guest.
        loadSettings();
        STY_UserSPUtils.getInstance().put("cartLoginSkuJson", guestLines);
        STY_MainActivity main = Robolectric.buildActivity(STY_MainActivity.class).setup().get();
        // Tapping the bottom bar's cart entry is what creates the cart fragment; the wait below
        // relies on that.
        main.findViewById(com.dalrizo.app.R.id.theme_cartLayout).performClick();
        await(() -> main.cartFragment != null);
        return main;
    }

    @Test
    public void aGuestOpeningTheCartTabSeesTheLinesAndStaysSignedOutWithoutTheExpiryPage() throws Exception {
        STY_MainActivity main = mainOnTheCartTab("[{\"sku_id\":\"10101\",\"quantity\":\"1\",\"check_status\":\"1\"}]");
        STY_CartNeedGroupFragment cart = main.cartFragment;
        await(() -> !cart.cartSkus.isEmpty());
        assertEquals("Floral Midi Dress", cart.cartSkus.get(0).product.name);
        // every request of the main screen and its cart was answered as a guest's: none was taken as an expired sign-in
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Intents with no component are allowed, since only the named screen matters.
            assertTrue(next.getComponent() == null || !STY_NullActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void aGuestWhoDeletesTheLastLineSeesShopNowAndTheRecommendationsAndShopNowGoesHome() throws Exception {
        STY_MainActivity main = mainOnTheCartTab("[{\"sku_id\":\"10101\",\"quantity\":\"1\",\"check_status\":\"1\"}]");
        STY_CartNeedGroupFragment cart = main.cartFragment;
        await(() -> !cart.cartSkus.isEmpty());

        // Edit, Delete, then the dialog's Yes: the ticked line leaves the device's cart
        cart.editActionText.performClick();
        cart.checkOutText.performClick();
        AtomicReference<View> yes = new AtomicReference<>();
        // The dialog's fragment is added asynchronously, so the fragment list is searched on each
        // poll until its Yes button exists.
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof STY_BaseNiceDialog && f.getView() != null) yes.set(f.getView().findViewById(R.id.cartRemoveYes));
            }
            return yes.get() != null;
        });
        yes.get().performClick();
        // Both conditions are needed: the empty cart and the recommendations that fill its place
        // arrive from separate answers.
        await(() -> cart.cartSkus.isEmpty() && !cart.recommendItems.isEmpty());

        // the empty cart: its header over the recommended products, on screen
        assertTrue(cart.recommendRecyclerView.isShown());
        View shopNow = cart.goodListAdapter.getHeaderLayout().findViewById(R.id.cartNoDataShopNow);
        // A height above zero shows that the header has been laid out, not merely inflated.
        await(() -> shopNow.getHeight() > 0);
        shopNow.performClick();
        // Shop now switches the main screen's current tab to home rather than starting a new
        // screen.
        await(() -> main.currentTabId == com.dalrizo.app.R.id.theme_homeLayout);
    }
}
