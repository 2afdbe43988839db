package com.dalrizo.merchandise;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.commonbase.sty_logevent.service.log.ChicvTraceProvider;
import com.dalrizo.commonbase.sty_net.STY_NetAppSettings;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_GoodsListActivity;
import com.dalrizo.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import java.util.function.BooleanSupplier;

/** The shop's screens against the shop server stand-in (APP_SITE points the app at it): product list, search, details. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {
    private ShopServer server;

    @Before
    public void pointAppAtServer() {
        server = ShopServer.start(0);
        STY_UserSPUtils.getInstance().put("APP_SITE", server.baseUrl());
        ChicvTraceProvider.INSTANCE.getProviderChicvTrace().setValue(new ChicvTraceProvider.TraceData());
    }

    /** The site settings the launcher loads before any list shows (price display rules, ...). */
    private void loadSiteSettings() throws InterruptedException {
        AtomicBoolean loaded = new AtomicBoolean();
        STY_NetAppSettings.INSTANCE.netSettings(null, 2, (data, msg) -> { loaded.set(data != null); return Unit.INSTANCE; });
        await(loaded::get);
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

    @Test
    public void productListLoadsACollectionFromTheServer() throws Exception {
        loadSiteSettings();
        HashMap<String, String> params = new HashMap<>();
        params.put("handle", "dresses");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), STY_GoodsListActivity.class).putExtra("goodListKey", params);
        STY_GoodsListActivity activity = Robolectric.buildActivity(STY_GoodsListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.goodsListRecyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }
}
