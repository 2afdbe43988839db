// Stand-in for OkGo 3 (com.lzy.okgo, not served): a GET request.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected okhttp3.RequestBody generateRequestBody() {
        return null;
    }
}
