// Stand-in for OkGo 3 (com.lzy.okgo, not served): a request being built; execute() hands it to OkHttp 3 and
// reports to the callback (onStart, then onCacheSuccess / onSuccess or onError, then onFinish) on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.callback.ResponseCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected int retryCount = OkGo.getInstance().getRetryCount();
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected String cacheKey;
    protected long cacheTime = -1;
    protected HttpParams params = new HttpParams();
    protected LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected ResponseCallback<T> callback;

    // Keeps only the url; OkGo 3's constructor also adds default Accept-Language and User-Agent
    // headers, the global common params and headers, and the global cache mode and time.
    public Request(String url) {
        this.url = url;
    }

    public abstract String getMethod();

    /** The body of this method's request, or null (GET). */
    protected abstract okhttp3.RequestBody generateRequestBody();

    public R tag(Object tag) { this.tag = tag; return (R) this; }

    public R cacheMode(CacheMode cacheMode) { this.cacheMode = cacheMode; return (R) this; }

    public R cacheKey(String cacheKey) { this.cacheKey = cacheKey; return (R) this; }

    public R cacheTime(long cacheTime) { this.cacheTime = cacheTime; return (R) this; }

    public R headers(String key, String value) { if (value != null) headers.put(key, value); return (R) this; }

    public R params(HttpParams params) { this.params.put(params); return (R) this; }

    public R params(Map<String, String> params, boolean... isReplace) { this.params.put(params, isReplace); return (R) this; }

    public R params(String key, String value, boolean... isReplace) { params.put(key, value, isReplace); return (R) this; }

    public R params(String key, int value, boolean... isReplace) { params.put(key, value, isReplace); return (R) this; }

    public R params(String key, float value, boolean... isReplace) { params.put(key, value, isReplace); return (R) this; }

    public R params(String key, double value, boolean... isReplace) { params.put(key, value, isReplace); return (R) this; }

    public R params(String key, long value, boolean... isReplace) { params.put(key, value, isReplace); return (R) this; }

    public R params(String key, char value, boolean... isReplace) { params.put(key, value, isReplace); return (R) this; }

    public R params(String key, boolean value, boolean... isReplace) { params.put(key, value, isReplace); return (R) this; }

    public String getUrl() { return url; }

    public Object getTag() { return tag; }

    public Map<String, String> getHeaders() { return headers; }

    public String getCacheKey() { return cacheKey; }

    /** The OkHttp request: url (with the query parameters for GET), headers, tag and body. */
    public okhttp3.Request generateRequest() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        okhttp3.RequestBody body = generateRequestBody();
        if (body == null) {
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet())
                for (String v : e.getValue()) urlBuilder.addQueryParameter(e.getKey(), v);
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(urlBuilder.build()).tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
        return builder.method(getMethod(), body).build();
    }

    public void execute(ResponseCallback<T> callback) {
        this.callback = callback;
        OkGo.runOnUiThread(() -> {
            if (callback != null) callback.onStart(this);
            Call call;
            try {
                call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
            } catch (RuntimeException e) {
                deliverError(null, null, e);
                return;
            }
            // Reads the cache only under FIRST_CACHE_THEN_REQUEST with a cacheKey set; OkGo 3
            // reads it in other cache modes too and keys by url and params when no key is set.
            if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST && cacheKey != null) {
                byte[] cached = OkGo.getInstance().readCache(cacheKey, cacheTime);
                if (cached != null) deliverCache(call, cached);
            }
            call.enqueue(new NetCallback(0));
        });
    }

    private void deliverCache(Call call, byte[] cached) {
        okhttp3.Response raw = new okhttp3.Response.Builder().request(call.request()).protocol(okhttp3.Protocol.HTTP_1_1)
                .code(200).message("cache").body(ResponseBody.create(MediaType.parse("application/json"), cached)).build();
        try {
            T body = callback == null ? null : callback.convertResponse(raw);
            OkGo.runOnUiThread(() -> callback.onCacheSuccess(Response.success(body, call, raw)));
        } catch (Throwable ignored) {
            // an unreadable cache entry is skipped; the network answer follows
        }
    }

    private void deliverError(Call call, okhttp3.Response raw, Throwable e) {
        OkGo.runOnUiThread(() -> {
            if (callback == null) return;
            callback.onError(Response.error(call, raw, e));
            callback.onFinish();
        });
    }

    private class NetCallback implements Callback {
        private final int tries;

        NetCallback(int tries) {
            this.tries = tries;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Retries any IOException and reports a canceled call as an error; OkGo 3 retries only
            // a SocketTimeoutException and reports nothing for a canceled call.
            if (!call.isCanceled() && tries < retryCount) {
                call.clone().enqueue(new NetCallback(tries + 1));
                return;
            }
            deliverError(call, null, e);
        }

        @Override
        public void onResponse(Call call, okhttp3.Response response) {
            int code = response.code();
            if (code == 404 || code >= 500) {
                // OkGo 3 passes an HttpException carrying this message instead.
                deliverError(call, response, new IllegalStateException("network error! http response code is 404 or 5xx!"));
                return;
            }
            try {
                okhttp3.Response raw = response;
                // Caches the raw body bytes, which are converted again on read; OkGo 3 caches the
                // converted body.
                if (cacheMode != CacheMode.NO_CACHE && cacheKey != null && response.body() != null) {
                    ResponseBody original = response.body();
                    byte[] bytes = original.bytes();
                    OkGo.getInstance().writeCache(cacheKey, bytes);
                    raw = response.newBuilder().body(ResponseBody.create(original.contentType(), bytes)).build();
                }
                T body = callback == null ? null : callback.convertResponse(raw);
                okhttp3.Response delivered = raw;
                OkGo.runOnUiThread(() -> {
                    if (callback == null) return;
                    callback.onSuccess(Response.success(body, call, delivered));
                    callback.onFinish();
                });
            } catch (Throwable e) {
                deliverError(call, response, e);
            }
        }
    }
}
