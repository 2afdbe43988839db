package com.dalrizo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.event.Core;
import app.event.EventBase;
import app.event.EventFactory;
import app.event.EventWithPayload;
import app.event.SdkController;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalrizo.app.sty_application.STY_AppMainApplication;
import com.dalrizo.commonbase.sty_base.AppStateManager;
import com.dalrizo.commonbase.sty_base.STY_BaseApplication;
import com.dalrizo.commonbase.sty_base.STY_MyApplication;
import com.dalrizo.commonbase.sty_logevent.entity.STY_ChicvTraceLogDBEntity;
import com.dalrizo.commonbase.sty_utils.STY_CrashHandler;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.lzy.okgo.OkGo;

import io.objectbox.Box;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * The real Application of the manifest (STY_AppMainApplication): its onCreate after commonbase's STY_MyApplication.onCreate
 * (static context, ARouter with its tables, the HTTP client, the language manager, the trace-log store).
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void onCreateSetsUpTheAppWideServices() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof STY_AppMainApplication);
        assertSame(RuntimeEnvironment.getApplication(), STY_BaseApplication.getApplicationInstance());
        assertNotNull(STY_BaseApplication.getAppResources());

        // STY_AppMainApplication.onCreate: crash handler, global context, the fraud SDK told the app is active
        assertSame(STY_CrashHandler.INSTANCE, Thread.getDefaultUncaughtExceptionHandler());
        assertNotNull(STY_GlobalVariable.INSTANCE.getApplicationContext());
        for (int i = 0; i < 4; i++) {
            SdkController.instance.executor.submit(() -> { }).get(30, TimeUnit.SECONDS);
            EventFactory.executor.submit(() -> { }).get(30, TimeUnit.SECONDS);
        }
        boolean appActive = false;
        for (EventBase event : Core.instance.dispatcher.metrics.sent) {
            if (event instanceof EventWithPayload && "APP_ACTIVE".equals(new JSONObject(((EventWithPayload) event).payloadJson)
                    .optJSONObject("data").optString("trackType"))) appActive = true;
        }
        assertTrue(appActive);

        // ARouter was handed its tables before init: its own interceptor service resolves
        assertNotNull(ARouter.getInstance().navigation(InterceptorService.class));

        // STY_HttpApiClientHelper: 60 s timeouts, 3 retries
        assertEquals(60_000, OkGo.getInstance().getOkHttpClient().readTimeoutMillis());
        assertEquals(60_000, OkGo.getInstance().getOkHttpClient().connectTimeoutMillis());
        assertEquals(3, OkGo.getInstance().getRetryCount());

        assertNotNull(AppStateManager.getInstance().getLanguage());

        // the trace-log store is open and keeps a row
        Box<STY_ChicvTraceLogDBEntity> box = STY_MyApplication.boxStore.boxFor(STY_ChicvTraceLogDBEntity.class);
        STY_ChicvTraceLogDBEntity row = new STY_ChicvTraceLogDBEntity();
        row.setData("{\"page\":\"start\"}");
        long id = box.put(row);
        assertEquals("{\"page\":\"start\"}", box.get(id).getData());
    }
}
