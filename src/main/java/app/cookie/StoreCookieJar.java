/*
 * Adapts an OkGo CookieStore to OkHttp's CookieJar. OkHttp hands cookies from each response to
 * saveFromResponse and asks loadForRequest before each request, and both calls pass straight to
 * the wrapped store.
 */
package app.cookie;

import java.util.List;

import com.lzy.okgo.cookie.store.CookieStore;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class StoreCookieJar implements CookieJar {
    public CookieStore store;


    public StoreCookieJar(CookieStore cookieStore) {
        // A jar without a store could neither save nor load, so a null store is rejected at
        // construction.
        if (cookieStore == null) {
            throw new IllegalArgumentException("cookieStore can not be null!");
        }
        store = cookieStore;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        store.save(url, cookies);
    }

    public CookieStore getStore()
    {
        return store;
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        return store.load(url);
    }
}
