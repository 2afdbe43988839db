package com.dalrizo.cartcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_CartActivity;
import com.dalrizo.commonbase.sty_logevent.service.log.ChicvTraceProvider;
import com.dalrizo.commonbase.sty_net.STY_NetAppSettings;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/** The cart page (/cartComponent/cart/home, also the main shell's cart tab) priced by the shop server's checkout preview. */
@RunWith(RobolectricTestRunner.class)
public class CartPageTest {
    private ShopServer server;

    @Before
    public void pointAppAtServer() {
        server = ShopServer.start(0);
        STY_UserSPUtils.getInstance().put("APP_SITE", server.baseUrl());
        ChicvTraceProvider.INSTANCE.getProviderChicvTrace().setValue(new ChicvTraceProvider.TraceData());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** The shop settings the start page loads before any page opens. */
    private static void loadSettings() throws InterruptedException {
        AtomicBoolean loaded = new AtomicBoolean();
        STY_NetAppSettings.INSTANCE.netSettings(null, 1, (settings, msg) -> { loaded.set(settings != null); return null; });
        await(loaded::get);
    }

    @Test
    public void guestCartIsShownAsTheServerPricesIt() throws Exception {
        loadSettings();
        STY_UserSPUtils.getInstance().put("cartLoginSkuJson", "[{\"sku_id\":\"10101\",\"quantity\":\"2\",\"check_status\":\"1\"}]");

        STY_CartActivity activity = Robolectric.buildActivity(STY_CartActivity.class).setup().get();
        STY_CartNeedGroupFragment cart = activity.cartFragment;
        await(() -> cart.cartSkus != null && !cart.cartSkus.isEmpty());

        assertEquals(1, cart.cartSkus.size());
        assertEquals("Floral Midi Dress", cart.cartSkus.get(0).product.name);
        assertEquals(2, cart.cartSkus.get(0).quantity);
    }
}
