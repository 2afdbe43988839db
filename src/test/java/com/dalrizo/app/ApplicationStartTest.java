package com.dalrizo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalrizo.commonbase.sty_base.AppStateManager;
import com.dalrizo.commonbase.sty_base.STY_BaseApplication;
import com.dalrizo.commonbase.sty_base.STY_MyApplication;
import com.dalrizo.commonbase.sty_logevent.entity.STY_ChicvTraceLogDBEntity;
import com.lzy.okgo.OkGo;

import io.objectbox.Box;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The application's start-up (commonbase STY_MyApplication.onCreate, which the real STY_AppMainApplication runs
 * first): static context, ARouter with its tables, the HTTP client, the language manager and the trace-log store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = STY_MyApplication.class)
public class ApplicationStartTest {

    @Test
    public void onCreateSetsUpTheAppWideServices() {
        assertSame(RuntimeEnvironment.getApplication(), STY_BaseApplication.getApplicationInstance());
        assertNotNull(STY_BaseApplication.getAppResources());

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
