package com.dalrizo.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrizo.commonbase.sty_logevent.service.log.ChicvTraceProvider;
import com.dalrizo.commonbase.sty_net.NetUser;
import com.dalrizo.commonbase.sty_utils.STY_BackLiveChatUtils;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.stubserver.ShopServer;
import com.lzy.okgo.OkGo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the tests that drive the app against the shop server stand-in: starts it on a free port, points the app at it
 * through its own APP_SITE setting, opens the trace session every request's headers read (as the launcher does), and waits
 * for the requests' results, which come back on the main looper. Screens that the app starts are seen through the test's
 * application.
 */
public abstract class AgainstShopServer {
    protected ShopServer server;

    @Before
    public void pointAppAtServer() throws ReflectiveOperationException {
        // ARouter is initialised once a JVM, with the first test's application: each test's screens start from its own, as
        // in a process of its own
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        if (routerContext.get(null) != null) routerContext.set(null, RuntimeEnvironment.getApplication());
        server = ShopServer.start(0);
        STY_UserSPUtils.getInstance().put("APP_SITE", server.baseUrl());
        STY_BackLiveChatUtils.host = server.baseUrl(); // the close of a stale chat session at start, as the start command points it
        ChicvTraceProvider.INSTANCE.getProviderChicvTrace().setValue(new ChicvTraceProvider.TraceData());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A new shopper registered at the server; returns once the registration's answer carries its data. */
    protected static void register(String email) throws InterruptedException {
        AtomicBoolean registered = new AtomicBoolean();
        NetUser.INSTANCE.netRegisterAccount(email, "secret1", 0, null, (data, msg) -> { registered.set(data != null); return null; });
        await(registered::get);
    }

    /** A new shopper, registered at the server and signed in as the app keeps a login. */
    protected static void signIn(String email) throws InterruptedException {
        register(email);
        await(STY_GlobalFunc.INSTANCE::hasLogin);
    }

    /** A finger's tap: the view is on screen with a size, and takes the click. */
    protected static void tapShown(View v) {
        assertTrue(v + " is not on screen with a size", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's pull down the list: the spinner shows and the screen's refresh listener runs. */
    public static void pullDown(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        swipe.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Every request the app has sent has been answered by the server, and no handler of an answer, which may send the next request, still waits on the main looper. */
    protected static void awaitRequestsAnswered() throws InterruptedException {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        await(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
