// Stand-in for OkGo 3 (com.lzy.okgo, not served by any registry): the global entry point. It holds the OkHttp 3
// client, the retry count and an in-memory response cache, makes requests and cancels them by tag.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Application context;
    private OkHttpClient okHttpClient;
    private int retryCount = 3;
    private final Map<String, Object[]> cache = new ConcurrentHashMap<>();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    /**
     * Gives null before init in this stub, whereas OkGo 3 throws and asks for init to be called in
     * the Application first.
     */
    public Context getContext() {
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
        }
        return okHttpClient;
    }

    public OkGo setRetryCount(int retryCount) {
        if (retryCount < 0) throw new IllegalArgumentException("retryCount must > 0");
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> PutRequest<T> put(String url) {
        return new PutRequest<>(url);
    }

    public static <T> DeleteRequest<T> delete(String url) {
        return new DeleteRequest<>(url);
    }

    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : getOkHttpClient().dispatcher().queuedCalls())
            if (tag.equals(call.request().tag())) call.cancel();
        for (Call call : getOkHttpClient().dispatcher().runningCalls())
            if (tag.equals(call.request().tag())) call.cancel();
    }

    public void cancelAll() {
        getOkHttpClient().dispatcher().cancelAll();
    }

    /** Runs the task now when on the main thread, else posts it there (callbacks are delivered on the main thread). */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else MAIN.post(task);
    }

    /** A cached body saved under cacheKey, or null when none is held or it is older than cacheTime ms (-1: never expires). */
    public byte[] readCache(String cacheKey, long cacheTime) {
        Object[] entry = cache.get(cacheKey);
        if (entry == null) return null;
        if (cacheTime >= 0 && System.currentTimeMillis() - (Long) entry[0] > cacheTime) return null;
        return (byte[]) entry[1];
    }

    public void writeCache(String cacheKey, byte[] body) {
        // Entries live only in this map and are lost with the process, whereas OkGo 3 keeps its
        // cache in a database through its CacheManager.
        cache.put(cacheKey, new Object[]{System.currentTimeMillis(), body});
    }
}
