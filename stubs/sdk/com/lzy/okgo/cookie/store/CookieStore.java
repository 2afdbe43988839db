// Stand-in for OkGo 3 (com.lzy.okgo, not served): where its cookie jar keeps cookies.
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
    void save(HttpUrl url, List<Cookie> cookies);

    List<Cookie> load(HttpUrl url);
}
